/*
 * Grid panel of smiley pictures in the order SmileUtils lists them. Tapping a cell inserts that
 * smiley's code, already drawn as its picture, into the EditText given by setEditTextSmile. Until
 * that field is set, taps and hideKeyboard do nothing. The adapter and holder only read the entry
 * list fixed when the view is built.
 */
package com.elveria.sheshu.widget.textutillib;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The smiley panel under a text field: a grid of the smileys {@link SmileUtils} knows. Tapping one
 * puts its code at the field's cursor (replacing a selection) and draws it as its picture, the way
 * the app's texts show smileys.
 */
public class SmileView extends RecyclerView {

    /**
     * Eight cells per row; each cell takes the column's full width.
     */
    private static final int COLUMNS = 8;

    /**
     * Copied once from the map's entry set, so grid positions index straight into the smiley order
     * SmileUtils keeps.
     */
    private final List<Map.Entry<String, Integer>> smiles = new ArrayList<>(SmileUtils.getSmiles().entrySet());
    private EditText editText;

    public SmileView(@NonNull Context context) {
        this(context, null);
    }

    public SmileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setAdapter(new SmileAdapter());
    }

    /** The field the picked smileys go into. */
    public void setEditTextSmile(EditText editText) {
        this.editText = editText;
    }

    /** Hides the soft keyboard of the field this panel writes into. */
    public void hideKeyboard() {
        if (editText != null) {
            KeyboardUtils.hideSoftInput(editText);
        }
    }

    private void insert(String code) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        // Selection ends can come in either order and are -1 with no cursor. min and max put them
        // in order, and clamping keeps replace from getting a negative index. Selection 7..3
        // replaces 3..7; no cursor, (-1, -1), inserts at 0.
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        SpannableString smile = new SpannableString(code);
        // Drawn at the field's text size, truncated to whole pixels, so the picture matches the
        // surrounding letters.
        SmileUtils.addSmilesToTextView(getContext(), (int) editText.getTextSize(), smile);
        // The code and its image span go in together; with start equal to end this is a plain
        // insert at the cursor.
        text.replace(start, end, smile);
    }

    private final class SmileAdapter extends RecyclerView.Adapter<SmileHolder> {

        @NonNull
        @Override
        public SmileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // A 40dp row with 8dp padding on each side leaves 24dp for the picture.
            int size = ConvertUtils.dp2px(40);
            int padding = ConvertUtils.dp2px(8);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            image.setPadding(padding, padding, padding, padding);
            return new SmileHolder(image);
        }

        @Override
        public void onBindViewHolder(@NonNull SmileHolder holder, int position) {
            Map.Entry<String, Integer> smile = smiles.get(position);
            holder.image.setImageResource(smile.getValue());
            holder.image.setContentDescription(smile.getKey());
            // The listener is set on every bind and captures this position's entry, so a recycled
            // cell inserts the smiley it now shows.
            holder.image.setOnClickListener(v -> insert(smile.getKey()));
        }

        @Override
        public int getItemCount() {
            return smiles.size();
        }
    }

    private static final class SmileHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        SmileHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
