/*
 * Draws a typed SMS code as a row of digit boxes. A transparent EditText lies over the boxes and
 * takes the keystrokes, and each text change redraws the boxes through showCode and then tells the
 * listener. The setters only store settings, and setup() turns them into the input's type, its
 * length limit and the box and underline views. So setup() must run after the setters and before
 * the boxes can show anything. It may run again, which rebuilds the row from the current settings.
 */
package com.elveria.sheshu.function.login.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveria.sheshu.R;

/**
 * The SMS code field of the code screen: a row of boxes, one per digit, over one hidden input.
 * The box of the next digit is underlined in the index colour (when the centre line is on); a
 * tip line above the boxes can be shown. When all boxes are filled the listener gets the code,
 * when the input is cleared it hears onEmpty. Configure with the setters, then call
 * {@link #setup()}.
 */
public class CustomSmsCodeInputLayoutView extends FrameLayout {

    public interface OnInputListener {
        void onSuccess(String code);

        void onEmpty();
    }

    private final TextView tipView;
    private final LinearLayout boxRow;
    private final EditText input;
    /**
     * Empty until setup(), so showCode draws nothing if text arrives before the boxes exist; the
     * two arrays always have the same length.
     */
    private TextView[] boxes = new TextView[0];
    private View[] underlines = new View[0];

    /**
     * Box count and maximum code length; the setter keeps it at least 1, so showCode's last index
     * boxes.length - 1 is never negative after setup().
     */
    private int inputNum = 6;
    /**
     * Read by showCode on each redraw, so a change shows at the next keystroke; inputType, by
     * contrast, is read only in setup().
     */
    private boolean centerLineVisible = true;
    private int indexLineColor = Color.BLACK;
    private int inputType = InputType.TYPE_CLASS_NUMBER;
    private OnInputListener listener;

    public CustomSmsCodeInputLayoutView(Context context) {
        this(context, null);
    }

    public CustomSmsCodeInputLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        tipView = new TextView(context);
        tipView.setText(R.string.login_code_input_hint);
        column.addView(tipView);
        boxRow = new LinearLayout(context);
        boxRow.setOrientation(LinearLayout.HORIZONTAL);
        column.addView(boxRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The typing goes into this input, laid over the boxes and invisible.
        input = new EditText(context);
        input.setId(R.id.code_input);
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setLongClickable(false);
        // Added after the column, so it sits on top of the FrameLayout and gets the taps and
        // keyboard focus over the boxes.
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Boxes are redrawn before the listener runs, so the last digit is already visible
                // when onSuccess fires.
                showCode(s.toString());
                if (listener == null) {
                    return;
                }
                // The length filter from setup() stops the text at inputNum, so reaching it means
                // every box is filled; lengths in between notify nothing, and a paste longer than
                // the limit is cut to it.
                if (s.length() == inputNum) {
                    listener.onSuccess(s.toString());
                } else if (s.length() == 0) {
                    listener.onEmpty();
                }
            }
        });
    }

    public void setTopTipVisible(boolean visible) {
        tipView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCurrentCenterLineVisible(boolean visible) {
        centerLineVisible = visible;
    }

    public void setShowInputNum(int num) {
        inputNum = Math.max(1, num);
    }

    public void setCurrentIndexLineColor(int color) {
        indexLineColor = color;
    }

    public void setInputType(int type) {
        inputType = type;
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    /** The code typed so far. */
    public String getCode() {
        return input.getText().toString();
    }

    /** Builds the boxes from the settings; the input keeps at most that many characters. */
    public void setup() {
        input.setInputType(inputType);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputNum)});
        // Clears the cells of an earlier setup() so repeated calls don't stack rows.
        boxRow.removeAllViews();
        boxes = new TextView[inputNum];
        underlines = new View[inputNum];
        int gap = dp(6);
        for (int i = 0; i < inputNum; i++) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            box.setTextColor(Color.BLACK);
            cell.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
            View line = new View(getContext());
            cell.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
            // Width 0 with weight 1 gives each cell an equal share of the row; the margin on both
            // sides puts 12dp between neighbouring cells.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(gap, 0, gap, 0);
            boxRow.addView(cell, params);
            boxes[i] = box;
            underlines[i] = line;
        }
        // Draws any text the input already holds, with the first box marked when it is empty.
        showCode(input.getText().toString());
    }

    private void showCode(String code) {
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // The marked box is the next one to fill, held at the last box once all are filled:
            // with 6 boxes, 2 digits mark index 2 and 6 digits mark index 5.
            boolean current = i == Math.min(code.length(), boxes.length - 1);
            underlines[i].setBackgroundColor(centerLineVisible && current ? indexLineColor : Color.LTGRAY);
        }
    }

    /**
     * Converts density-independent pixels to whole pixels for this screen, e.g. 48 at density 2
     * gives 96.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
