/** Stand-in for an unidentified holder-list widget library (obfuscated d.r.a.a.b): one row holder. */
package com.holderlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows one item in a row view made from the creator's layout.
 */
public abstract class ItemHolder<T> {
    protected final View itemView;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }

    /** Finds the row's views; called once, before the first onBind. */
    public abstract void initView(View itemView);

    public abstract void onBind(RecyclerView.ViewHolder holder, T data, int position);
}
