/*
 * Checks the date-difference screen by picking two dates through its date picker dialogs and
 * pressing calculate. For 1 January to 1 March 2024 the shown result must be 60 days.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;

@RunWith(RobolectricTestRunner.class)
public class DateCalculatorActivityTest {
    private DateCalculatorActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(DateCalculatorActivity.class,
                new Intent(context, DateCalculatorActivity.class)).setup().get();
    }

    /**
     * Clicks the given button to open its DatePickerDialog, then calls that dialog's date-set
     * listener directly, as a user's pick would. The month is zero-based, as DatePickerDialog uses
     * it.
     */
    private void pick(android.view.View button, int year, int month, int day) {
        button.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        shadowOf(dialog).getOnDateSetListenerCallback().onDateSet(dialog.getDatePicker(), year, month, day);
    }

    @Test
    public void daysBetweenPickedDatesAreShown() {
        DateCalculatorActivity activity = start();
        pick(activity.button2, 2024, 0, 1);
        // Month 2 is March: 31 days of January plus 29 days of leap-year February gives 60.
        pick(activity.button3, 2024, 2, 1);
        activity.button1.performClick();
        assertEquals("60", activity.textView.getText().toString());
    }
}
