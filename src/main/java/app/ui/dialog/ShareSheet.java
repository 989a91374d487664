/*
 * Builds a bottom share sheet around a RecyclerView grid fed by ShareAdapter. setItems copies the
 * targets into the adapter and sizes the grid. A tap on a cell dismisses the sheet and reports the
 * ShareItem at that position. The cancel button goes through onClick. The back key and taps
 * outside go through the cancel listener that create() installs. create() also pins the window to
 * the bottom at full width. The listener field is read only when an event fires, so setListener
 * may be called at any point before the sheet is shown.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import app.mobile.client.share.SharePlatform;
import app.share.ShareUtil;
import com.hjq.base.action.AnimAction;
import lib.base.BaseRecyclerAdapter;

/**
 * The share sheet: a row of share targets (WeChat, Moments, copy link, share picture …) above a
 * cancel button. Picking a target dismisses the sheet and reports the target; cancel, the back key
 * and a tap outside report cancel.
 */
public class ShareSheet extends BaseDialog.Builder<ShareSheet> {

    private final RecyclerView listView;
    private final View cancelView;
    private final ShareAdapter adapter;
    /**
     * A null listener means taps only dismiss the sheet and nothing is reported.
     */
    private OnShareListener listener;

    public ShareSheet(Context context) {
        super(context);
        setContentView(R.layout.core_b_dialog_share);
        setAnimStyle(AnimAction.ANIM_STYLE);
        listView = findViewById(R.id.core_b_share_list);
        cancelView = findViewById(R.id.core_b_share_cancel);
        adapter = new ShareAdapter(context);
        // The item is looked up in the adapter's own copy of the list, after the sheet is already
        // dismissed.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            dismiss();
            if (listener != null) {
                listener.onSelected(getDialog(), adapter.getItem(position));
            }
        });
        listView.setAdapter(adapter);
        setOnClickListener(cancelView);
    }

    /** Answer of the sheet. */
    public interface OnShareListener {

        void onSelected(BaseDialog dialog, ShareItem item);

        void onCancel(BaseDialog dialog);
    }

    public ShareSheet setItems(List<ShareItem> items) {
        adapter.setData(items);
        // The column count is clamped to 1..4. Two items give 2 columns, six items give 4 columns
        // over two rows, and an empty list gives 1, since GridLayoutManager rejects a span below
        // 1. Until setItems runs, the list has no layout manager and shows nothing.
        listView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, Math.min(4, adapter.getItemCount()))));
        return this;
    }

    public ShareSheet setListener(OnShareListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view == cancelView) {
            // dismiss() does not fire the dialog's OnCancelListener, so a tap on cancel reports
            // onCancel once, from here only.
            dismiss();
            if (listener != null) {
                listener.onCancel(getDialog());
            }
        }
    }

    @Override
    public BaseDialog create() {
        BaseDialog dialog = super.create();
        // The back key and a tap outside cancel the dialog rather than dismiss it, so they reach
        // onCancel through this listener. The lambda reports the captured dialog.
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel(dialog);
            }
        });
        // Bottom gravity with full width and wrapped height turns the centred dialog window into a
        // sheet along the screen's lower edge.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * One share target: its icon and name, the platform it sends to (none for saving, copying or
     * the share picture), what it sends, and the ShareApi.ShareMethod index reported for it.
     */
    public static class ShareItem {

        private final Drawable icon;
        private final String name;
        private final SharePlatform platform;
        private final ShareUtil.ShareContentType shareType;
        /**
         * Unlike the other fields this one is mutable and stays 0 until withMethodIndex sets it.
         * withMethodIndex returns the same item, so it can be chained onto the constructor.
         */
        private int methodIndex;

        public ShareItem(Drawable icon, String name, SharePlatform platform, ShareUtil.ShareContentType shareType) {
            this.icon = icon;
            this.name = name;
            this.platform = platform;
            this.shareType = shareType;
        }

        public ShareItem withMethodIndex(int methodIndex) {
            this.methodIndex = methodIndex;
            return this;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public SharePlatform getPlatform() {
            return platform;
        }

        public ShareUtil.ShareContentType getShareType() {
            return shareType;
        }

        public int getMethodIndex() {
            return methodIndex;
        }
    }

    /** The share targets as a grid of icons with names. */
    public static class ShareAdapter extends BaseRecyclerAdapter<ShareAdapter.ItemHolder> {

        private final List<ShareItem> items = new ArrayList<>();

        public ShareAdapter(Context context) {
            super(context);
        }

        /**
         * The items are copied into the adapter's own list, so later changes to the caller's list
         * do not show up. A null list clears the grid.
         */
        public void setData(List<ShareItem> data) {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
            notifyDataSetChanged();
        }

        public ShareItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored, so every cell uses the same icon-and-name layout.
            return new ItemHolder();
        }

        public final class ItemHolder extends BaseRecyclerAdapter<ItemHolder>.ViewHolder {

            private final ImageView iconView;
            private final TextView nameView;

            ItemHolder() {
                super(R.layout.core_b_item_share);
                iconView = findViewById(R.id.core_b_share_icon);
                nameView = findViewById(R.id.core_b_share_name);
            }

            @Override
            public void onBindView(int position) {
                // getItem is the enclosing adapter's method, reading the copied list at the bound
                // position.
                ShareItem item = getItem(position);
                iconView.setImageDrawable(item.getIcon());
                nameView.setText(item.getName());
            }
        }
    }
}
