/*
 * Counts the calendar days between two picked dates. Two Calendars start at the current moment.
 * Each date button opens a DatePickerDialog that changes only year, month and day on its Calendar
 * and relabels the button. onViewClick writes end minus start, counted in local days, to textView.
 */
package com.ralverel.app;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import java.util.Calendar;

import app.listeners.ActivityLaunchListener;
import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener4;

public class DateCalculatorActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public MaterialButton button1;
    public MaterialButton button2;
    public MaterialButton button3;
    public TextView textView;
    /**
     * Both Calendars keep the time of day they were created with, because the picker sets only
     * date fields; localDay drops that time, so it does not affect the count.
     */
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();

    public static void onActionClick(DateCalculatorActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onViewClick(DateCalculatorActivity activity, View view) {
        // The result is negative when end is before start: start on the 10th and end on the 3rd of
        // the same month gives -7.
        activity.textView.setText(String.valueOf(localDay(activity.end) - localDay(activity.start)));
    }

    public static void onStartDateClick(DateCalculatorActivity activity, View view) {
        activity.pickDate(activity.start, activity.button2);
    }

    public static void onEndDateClick(DateCalculatorActivity activity, View view) {
        activity.pickDate(activity.end, activity.button3);
    }

    /**
     * Turns an instant into a local day number: epoch millis plus the zone and DST offsets,
     * floor-divided by 86,400,000 ms per day. floorDiv rounds down before the epoch, so a local
     * time of -1 ms lands on day -1, not day 0.
     */
    private static long localDay(Calendar date) {
        return Math.floorDiv(date.getTimeInMillis() + date.get(Calendar.ZONE_OFFSET) + date.get(Calendar.DST_OFFSET), 86400000L);
    }

    private void pickDate(Calendar date, MaterialButton button) {
        // The dialog opens on the Calendar's current date, so reopening it shows the last pick.
        new DatePickerDialog(this, (picker, year, month, day) -> {
            // set(year, month, day) leaves the time fields as they were; month is zero-based,
            // which is also how the picker delivers it.
            date.set(year, month, day);
            button.setText(DateFormat.getDateFormat(this).format(date.getTime()));
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_calculator);
        toolbar = findViewById(R.id.toolbar);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        textView = findViewById(R.id.textView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MenuClickListener2(this, 2));
        button1.setOnClickListener(new ActivityLaunchListener(this, 4));
        button2.setOnClickListener(new ToolClickListener(this, 5));
        button3.setOnClickListener(new ToolClickListener4(this, 3));
        // Both buttons start with today in the locale's short date format, matching the Calendars'
        // initial value.
        button2.setText(DateFormat.getDateFormat(this).format(start.getTime()));
        button3.setText(DateFormat.getDateFormat(this).format(end.getTime()));
    }
}
