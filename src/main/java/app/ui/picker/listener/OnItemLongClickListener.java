package app.ui.picker.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A long press on a picture of the picture picker's grid (the add tile never reports one).
 */
public interface OnItemLongClickListener {

    /**
     * @param holder   the pressed row, e.g. to start dragging it
     * @param position its adapter position
     * @param view     the pressed view
     */
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}
