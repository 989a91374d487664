/** Stand-in for an unidentified holder-list widget library (obfuscated d.r.a.a): a list of holder rows. */
package com.holderlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal list whose rows are inflated from the creator's layout and filled by the holders it creates.
 * Usable from XML.
 */
public class HolderListView extends RecyclerView {
    public HolderListView(Context context) {
        this(context, null);
    }

    public HolderListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HolderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /** Shows the items, one row each; a null list shows nothing. */
    public <T> void setData(List<T> items, HolderCreator creator) {
        setAdapter(new HolderAdapter<>(items == null ? new ArrayList<T>() : new ArrayList<>(items), creator));
    }

    private static final class HolderAdapter<T> extends Adapter<RowViewHolder> {
        private final List<T> items;
        private final HolderCreator creator;

        HolderAdapter(List<T> items, HolderCreator creator) {
            this.items = items;
            this.creator = creator;
        }

        @NonNull
        @Override
        public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            ItemHolder<?> holder = creator.createHolder(view);
            holder.initView(view);
            return new RowViewHolder(view, holder);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RowViewHolder viewHolder, int position) {
            ((ItemHolder<T>) viewHolder.holder).onBind(viewHolder, items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static final class RowViewHolder extends ViewHolder {
        final ItemHolder<?> holder;

        RowViewHolder(View itemView, ItemHolder<?> holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
