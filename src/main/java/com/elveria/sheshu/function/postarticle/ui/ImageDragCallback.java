package com.elveria.sheshu.function.postarticle.ui;

import a.b.i0;
import a.y.a.m_2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

/**
 * Reorders pictures by long-press drag; swiping does nothing.
 */
final class ImageDragCallback extends m_2.f_2 {
    private final PostAritcleActivity activity;

    ImageDragCallback(final PostAritcleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean t() {
        return true;
    }

    @Override
    public void D(@i0 RecyclerView.d0 viewHolder, int direction) {

    }

    @Override
    public int l(@i0 RecyclerView recyclerView, @i0 RecyclerView.d0 viewHolder) {
        // Items of view type 1 cannot be moved
        if (viewHolder.getItemViewType() == 1) {
            return 0;
        }
        return m_2.f_2.v(15, 0);
    }

    /**
     * Moves the picture by adjacent swaps so the list matches notifyItemMoved. E.g. moving 0 to 2
     * swaps (0,1) then (1,2), turning [a,b,c] into [b,c,a].
     */
    @Override
    public boolean A(@i0 RecyclerView recyclerView, @i0 RecyclerView.d0 viewHolder, @i0 RecyclerView.d0 target) {
        try {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // A drop onto a view type 1 item leaves the list unchanged but still returns true.
            if (target.getItemViewType() != 1) {
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(activity.pictureAdapter.getPictures(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(activity.pictureAdapter.getPictures(), i, i - 1);
                    }
                }
                activity.pictureAdapter.notifyItemMoved(fromPosition, toPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
