/*
 * Lets the user reorder pictures in the image row by long-press drag, moving entries in the
 * adapter's own list. Swiping is turned off. The activity attaches this callback in initView and
 * starts drags only for holders that are not at the last position.
 */
package com.elveria.sheshu.function.postarticle.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

final class ImageDragCallback extends ItemTouchHelper.Callback {
    private final PostAritcleActivity activity;

    ImageDragCallback(final PostAritcleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Items of view type 1 cannot be moved
        if (viewHolder.getItemViewType() == 1) {
            return 0;
        }
        // 15 is the sum of ItemTouchHelper's UP, DOWN, LEFT and RIGHT flags, so drags work in
        // every direction.
        return makeMovementFlags(15, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        try {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (target.getItemViewType() != 1) {
                // Adjacent swaps shift the items in between by one. For example, moving 0 to 2 on
                // [a,b,c] swaps (0,1) and then (1,2), which gives [b,c,a].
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
