/*
 * Builds a color-choosing dialog around a CodecKind picker in a vertical layout, with a lightness
 * slider, an optional alpha slider and an optional hex text field. The constructor creates the
 * builder and adds the picker. create reads the colors array and the showAlpha and showHex flags,
 * adds the remaining views and returns the AlertDialog, so those values and the positive button
 * must be set before it is called. The sliders and hex field are linked to the picker through its
 * setters, and the positive button reports the picker's selected color and its full color list.
 */
package app.color2;

import app.color.CodecKind;

import app.drawable.DialogChoiceListener;
import app.drawable.StrategyFactory;

import app.codec.Codec;

import slider.AlphaSliderView;
import slider.LightnessSliderView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.edou.toolschenzhi.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import connector.HttpConnector;

public class ColorPickerDialog {
    public AlertDialog.Builder builder;
    public LinearLayout container;
    public CodecKind colorPicker;
    public LightnessSliderView lightnessSlider;
    public EditText hexEdit;
    public AlphaSliderView alphaSlider;
    public boolean showAlpha = true;
    public boolean showHex = false;
    public int sliderMargin = 0;
    public int marginTop = 0;

    /**
     * Five color slots, where null means empty; create hands the array to the picker, and
     * getSelectedIndex scans it only up to the first null.
     */
    public Integer[] colors = {null, null, null, null, null};

    public ColorPickerDialog(Context context) {
        // Both dimension resources come back already in pixels, and dpToPx rounds them before they
        // pad the container.
        sliderMargin = dpToPx(context, R.dimen.default_slider_margin);
        marginTop = dpToPx(context, R.dimen.default_margin_top);
        builder = new MaterialAlertDialogBuilder(context, 0);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setPadding(sliderMargin, marginTop, sliderMargin, 0);
        // add color picker
        LinearLayout.LayoutParams paramsColor = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0);
        // Zero height with weight 1 lets the picker take whatever vertical space the sliders and
        // hex field leave.
        paramsColor.weight = 1;
        colorPicker = new CodecKind(context);
        container.addView(colorPicker, paramsColor);
        builder.setView(container);
    }

    public AlertDialog create() {
        Context context = builder.getContext();

        // set up the color picker from the initial colors
        colorPicker.initialColors = colors;
        // getSelectedIndex starts at 0 and only assigns ints, so it never returns null and the
        // unboxing here cannot fail.
        final int slot = getSelectedIndex(colors);
        colorPicker.colorSelection = slot;
        Integer color = colors[slot];
        if (color == null)
            color = Color.WHITE;
        colorPicker.setColor(color, true);
        colorPicker.setShowBorder(true);

        // add brightness slider
        LinearLayout.LayoutParams paramsSlider = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(context, R.dimen.default_slider_height));
        lightnessSlider = new LightnessSliderView(context);
        lightnessSlider.setLayoutParams(paramsSlider);
        container.addView(lightnessSlider);
        colorPicker.setLightnessSlider(lightnessSlider);
        // getSelectedColor applies the same white fallback as above, so the slider starts on the
        // picker's color.
        lightnessSlider.setColor(getSelectedColor(colors));
        lightnessSlider.setShowBorder(true);

        // add alpha slider
        if (showAlpha) {
            paramsSlider = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(context, R.dimen.default_slider_height));
            alphaSlider = new AlphaSliderView(context);
            alphaSlider.setLayoutParams(paramsSlider);
            container.addView(alphaSlider);
            colorPicker.setAlphaSlider(alphaSlider);
            alphaSlider.setColor(getSelectedColor(colors));
            alphaSlider.setShowBorder(true);
        }

        // add hexcode
        if (showHex) {
            LinearLayout.LayoutParams paramsHex = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsHex.setMargins(
                    DialogUtils.dpToPx(context, 0f),
                    DialogUtils.dpToPx(context, 8f),
                    DialogUtils.dpToPx(context, 0f),
                    DialogUtils.dpToPx(context, 8f));
            @SuppressLint("InflateParams") View layout = View.inflate(context, R.layout.color_edit, null);
            TextInputLayout TextInputLayout = layout.findViewById(R.id.textInputLayout);
            hexEdit = layout.findViewById(R.id.textInputEditText);
            // setFilters replaces the whole filter array, so the later LengthFilter call leaves
            // AllCaps out of effect.
            hexEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            hexEdit.setSingleLine();
            hexEdit.setVisibility(View.GONE);

            // "#" plus 6 hex digits, or 8 with alpha
            int maxLength = showAlpha ? 9 : 7;
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(maxLength);
            hexEdit.setFilters(filterArray);
            // The TextInputLayout that wraps the edit field is what goes into the container; the
            // field itself starts GONE.
            container.addView(TextInputLayout, paramsHex);
            hexEdit.setText(HttpConnector.toHexString(getSelectedColor(colors), showAlpha));
            colorPicker.setColorEdit(hexEdit);
        }

        return builder.create();
    }

    /**
     * Resources.getDimension already applies display density, so this only rounds the float to the
     * nearest pixel, e.g. 10.6 becomes 11; the argument is a dimension resource id.
     */
    public static int dpToPx(Context context, int resourceDp) {
        float px = context.getResources().getDimension(resourceDp);
        return (int) (px + 0.5f);
    }

    /**
     * Falls back to white when the chosen slot is empty, matching the fallback in create.
     */
    public final int getSelectedColor(Integer[] colors) {
        Integer slot = getSelectedIndex(colors);
        return slot == null || colors[slot] == null ? Color.WHITE : colors[slot];
    }

    /**
     * Stops at the first null and maps the last filled index i to (i + 1) / 2: with only slot 0
     * filled the result is 0, with slots 0 to 2 filled it is 1, and with all five filled it is 2;
     * an all-null array gives 0.
     */
    public final Integer getSelectedIndex(Integer[] colors) {
        Integer slot = 0;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == null) {
                break;
            }
            slot = (i + 1) / 2;
        }
        return slot;
    }

    /**
     * Wraps the listener so that a click passes the dialog, the picker's selected color and all of
     * its colors to onMultiChoice; returns this for chaining.
     */
    public ColorPickerDialog setPositiveButton(CharSequence text, final DialogChoiceListener listener) {
        builder.setPositiveButton(
                text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onMultiChoice(
                                dialog,
                                colorPicker.getSelectedColor(),
                                colorPicker.getAllColors());
                    }
                });
        return this;
    }

    /**
     * Fills slot 0 only, which getSelectedIndex picks when no later slot is set.
     */
    public ColorPickerDialog setInitialColor(int color) {
        colors[0] = color;
        return this;
    }

    /**
     * StrategyFactory turns the style into a Codec, which is handed to the picker's setRenderer.
     */
    public ColorPickerDialog setRenderer(CodecKind.Kind style) {
        Codec renderer = StrategyFactory.createStrategy(style);
        colorPicker.setRenderer(renderer);
        return this;
    }
}
