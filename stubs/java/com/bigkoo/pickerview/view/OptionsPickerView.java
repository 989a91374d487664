/** Stand-in for Android-PickerView (not served by Maven Central): a two-wheel options dialog. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with a title, a wheel of first options and a wheel of the chosen one's second options, and a
 * confirm button that reports the indexes.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> options1Items = new ArrayList<>();
    private List<List<T>> options2Items = new ArrayList<>();

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.options = builder;
        // The picker here is always a Dialog placed at the bottom of the window, whereas the
        // library by default adds its picker to the activity's decor view and uses a dialog only
        // when set to.
        dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        LinearLayout wheels = new LinearLayout(builder.context);
        wheel1 = wheel(wheels);
        wheel2 = wheel(wheels);
        Button submit = new Button(builder.context);
        // Only a confirm button is built here, whereas the library's picker also has a cancel
        // button beside it.
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
            }
        });
        View divider = new View(builder.context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(title);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(wheels);
        root.addView(submit);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showSecond(newVal, 0);
            }
        });
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** options2Items.get(i) are the second options of options1Items.get(i). */
    @SuppressWarnings("unchecked")
    public void setPicker(List<T> options1Items, List<? extends List<? extends T>> options2Items) {
        this.options1Items = options1Items == null ? new ArrayList<T>() : options1Items;
        this.options2Items = options2Items == null ? new ArrayList<List<T>>() : (List<List<T>>) options2Items;
        fill(wheel1, this.options1Items, clamp(options.option1, this.options1Items.size()));
        showSecond(wheel1.getValue(), options.option2);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** As the confirm button does: reports the current indexes and closes. */
    public void returnData(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), 0, v);
        }
        dismiss();
    }

    private void showSecond(int first, int selected) {
        List<T> items = first < options2Items.size() ? options2Items.get(first) : new ArrayList<T>();
        fill(wheel2, items, clamp(selected, items.size()));
    }

    private static int clamp(int index, int size) {
        return index >= 0 && index < size ? index : 0;
    }

    private void fill(NumberPicker picker, List<T> items, int selected) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(selected);
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                    picker.getResources().getDisplayMetrics()));
            picker.setTextColor(options.textColorCenter);
        }
    }
}
