/*
 * A bottom sheet built on BaseDialog.Builder. setItems copies the entries and inflates one row for
 * each, with one-pixel dividers between rows, and create pins the window to the bottom at full
 * width. items and the rows stay in step, so the position a row captures indexes items when
 * onItemClick reports the pick. A cancel comes either from the cancel row through onClick or from
 * cancelling the dialog through its cancel listener.
 */
package d.app.main.ui.dialog.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import com.hjq.base.action.AnimAction;

/**
 * A bottom sheet listing entries above a cancel button. Tapping an entry dismisses the sheet and
 * reports the entry and its position; the cancel button and the back key report cancel.
 */
public class ListDialog extends BaseDialog.Builder<ListDialog> {

    private final TextView titleView;
    private final LinearLayout itemsLayout;
    private final TextView cancelView;
    private final List<Object> items = new ArrayList<>();
    /**
     * Kept raw so one field can hold a listener of any entry type. Its type argument must match
     * the entries, because onItemClick passes items.get(position) to it unchecked.
     */
    @SuppressWarnings("rawtypes")
    private OnListListener listener;

    public ListDialog(Context context) {
        super(context);
        setContentView(R.layout.core_b_dialog_list);
        setAnimStyle(AnimAction.ANIM_STYLE);
        titleView = findViewById(R.id.core_b_list_title);
        itemsLayout = findViewById(R.id.core_b_list_items);
        cancelView = findViewById(R.id.core_b_list_cancel);
        setOnClickListener(cancelView);
    }

    public ListDialog setTitle(CharSequence title) {
        titleView.setText(title);
        // A null or empty title hides the title row.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Entries are shown by their toString(). */
    public ListDialog setItems(List<?> data) {
        // Old entries and rows are cleared first, so a second call replaces the list instead of
        // appending. Null data leaves the list empty.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        itemsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            // Dividers go only between rows: three entries give row, divider, row, divider, row.
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundResource(R.color.core_b_divider);
                itemsLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView itemView = (TextView) inflater.inflate(R.layout.core_b_item_sheet, itemsLayout, false);
            itemView.setText(String.valueOf(items.get(i)));
            // A copy made on each iteration, so every row reports its own index.
            final int position = i;
            itemView.setOnClickListener(v -> onItemClick(position));
            itemsLayout.addView(itemView);
        }
        return this;
    }

    public ListDialog setListener(OnListListener<?> listener) {
        this.listener = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    private void onItemClick(int position) {
        dismiss();
        if (listener != null) {
            listener.onSelected(getDialog(), position, items.get(position));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == cancelView) {
            dismiss();
            if (listener != null) {
                listener.onCancel(getDialog());
            }
        }
    }

    @Override
    public BaseDialog create() {
        BaseDialog dialog = super.create();
        // Reports a cancel of the dialog, such as by the back key, the same way the cancel row
        // does.
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel(dialog);
            }
        });
        Window window = dialog.getWindow();
        // getWindow can return null; in that case the sheet keeps its default placement.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
