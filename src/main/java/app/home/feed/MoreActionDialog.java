/*
 * Shows a bottom sheet with one text row per MoreVO, 1 px dividers between rows, and a cancel
 * button. The builder copies the actions into the fragment's arguments under ARG_ITEMS, and
 * onCreateView reads them back through items() to build the rows. Tapping a row dismisses the
 * sheet and then calls the listener with the action and its index. Cancel only dismisses.
 */
package app.home.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.MoreVO;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more" bottom sheet: one row per {@link MoreVO} action (copy, delete, report, share …) above
 * a cancel button. Tapping a row closes the sheet and reports the action and its row index.
 * Built with {@link MoreActionDialogBuilder}.
 */
public class MoreActionDialog extends BottomSheetDialogFragment {

    /**
     * The builder writes the list and items() reads it back under this key, so both must use the
     * same one.
     */
    private static final String ARG_ITEMS = "items";
    /**
     * Both show variants use this tag.
     */
    private static final String TAG = "MoreActionDialog";

    /**
     * The listener is kept only in this field, not in the arguments. When it is null, tapping a
     * row just closes the sheet.
     */
    private MoreItemListener listener;

    /** Told which action was picked; {@code position} is the row's index in the sheet. */
    public interface MoreItemListener {
        void onItemClick(MoreVO vo, View itemView, int position);
    }

    /**
     * Returns this so the call can be chained after build().
     */
    public MoreActionDialog setItemListener(MoreItemListener listener) {
        this.listener = listener;
        return this;
    }

    public MoreActionDialog setOnItemClickListener(MoreItemListener listener) {
        return setItemListener(listener);
    }

    public MoreActionDialog setOnMoreClickListener(MoreItemListener listener) {
        return setItemListener(listener);
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    public void showDialog(FragmentManager manager) {
        show(manager, TAG);
    }

    /**
     * Gives an empty list when there are no arguments or no list under the key. The sheet then
     * holds only the cancel button.
     */
    private List<MoreVO> items() {
        List<MoreVO> items = getArguments() != null ? getArguments().getParcelableArrayList(ARG_ITEMS) : null;
        return items != null ? items : new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.core_b_dialog_list, container, false);
        LinearLayout itemsLayout = root.findViewById(R.id.core_b_list_items);
        List<MoreVO> items = items();
        for (int i = 0; i < items.size(); i++) {
            // A divider goes only before rows after the first, so three actions get two dividers.
            // The height of 1 is in pixels.
            if (i > 0) {
                View divider = new View(inflater.getContext());
                divider.setBackgroundResource(R.color.core_b_divider);
                itemsLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            MoreVO vo = items.get(i);
            // The row is inflated with attachToRoot false, so it takes its layout params from
            // itemsLayout and is added at the end of the loop. The cast assumes
            // core_b_item_sheet's root is a TextView.
            TextView row = (TextView) inflater.inflate(R.layout.core_b_item_sheet, itemsLayout, false);
            row.setText(vo.getName());
            // The position is the index in items, not the child index, because dividers are
            // skipped. For example, the third action reports 2, although it is child 4 of
            // itemsLayout.
            final int position = i;
            row.setOnClickListener(v -> {
                // The sheet is dismissed before the listener runs. The listener therefore works
                // with a sheet that is already closing.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(vo, v, position);
                }
            });
            itemsLayout.addView(row);
        }
        // Cancel closes the sheet without calling the listener.
        root.findViewById(R.id.core_b_list_cancel).setOnClickListener(v -> dismiss());
        return root;
    }

    /** Collects the actions of a {@link MoreActionDialog}. */
    public static class MoreActionDialogBuilder {

        private final ArrayList<MoreVO> items = new ArrayList<>();

        /**
         * Replaces the whole list rather than appending. A null list leaves it empty.
         */
        public MoreActionDialogBuilder setItems(List<MoreVO> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            return this;
        }

        public MoreActionDialogBuilder setList(List<MoreVO> list) {
            return setItems(list);
        }

        public MoreActionDialogBuilder setMoreList(List<MoreVO> list) {
            return setItems(list);
        }

        public MoreActionDialogBuilder setMoreItems(List<MoreVO> list) {
            return setItems(list);
        }

        public MoreActionDialog build() {
            MoreActionDialog dialog = new MoreActionDialog();
            Bundle args = new Bundle();
            // A fresh ArrayList is stored, so changing the builder after build() does not alter
            // this dialog's arguments.
            args.putParcelableArrayList(ARG_ITEMS, new ArrayList<>(items));
            dialog.setArguments(args);
            return dialog;
        }

        public MoreActionDialog create() {
            return build();
        }
    }
}
