/*
 * RecyclerView adapter that shows picture paths as rounded thumbnails and, while it holds fewer
 * than maxSelectNum pictures, one add tile after them. Every item uses the same layout;
 * onBindViewHolder switches the add area, thumbnail and delete icon on or off by visibility, based
 * on getItemViewType. Taps on the add tile, the delete icon and the thumbnails go to the action,
 * click and long-click listeners through small helpers that recheck the holder's current adapter
 * position. A delete chooses between a full refresh and targeted notifications, because the add
 * tile can come back and the delete icon hides when one picture remains.
 */
package app.ui.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;

import app.util.ImageLoader;
import app.ui.picker.listener.OnItemLongClickListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;

/**
 *  PictureSelector Adapter
 */

public class PictureSelectorAdapter extends RecyclerView.Adapter<PictureSelectorAdapter.PictureViewHolder> {
    public static final String TAG = "PictureSelector";


    /**
     * View types: 1 for the add tile, 2 for pictures.
     */
    public final static int TYPE_ADD = 1;
    public final static int TYPE_PICTURE = TYPE_ADD + 1;
    private LayoutInflater inflater;


    /**
     * Cap on pictures; at the cap the add tile is dropped from the item count.
     */
    private int maxSelectNum = 9;

    /**
     * Paths in display order; the add tile, when shown, sits just after the last one.
     */
    private ArrayList<String> pictures = new ArrayList<>();

    /**
     * Receives add-tile taps and is told after each delete; it comes from the constructor.
     */
    private OnPictureActionListener addPicListener;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    private boolean isAddPosition(int position) {
        // With 3 pictures, positions 0 to 2 are pictures and position 3 is the add tile.
        return position == pictures.size();
    }

    /**
     * 点击添加图片
     */
    private void onAddClick(View v) {
        // No null check here, so the constructor must get a listener for add taps to work.
        addPicListener.onAddClick();
    }

    /**
     * 删除图片
     */
    private void onDeleteClick(final PictureViewHolder viewHolder, View view){
       // The position is read when the tap happens, since earlier removals may have moved the
       // holder from where it was bound.
       int position = viewHolder.getAdapterPosition();
       if (position != RecyclerView.NO_POSITION && pictures.size() > position) {
           pictures.remove(position);
           // Full refresh when one picture remains, so its delete icon gets hidden, or when the
           // list drops below the cap, so the add tile returns (max 9: going from 9 to 8 keeps 9
           // items).
           if(pictures.size() == 1 || pictures.size() == maxSelectNum - 1){
               notifyDataSetChanged();
           }else{
               notifyItemRemoved(position);
               // Rebinds the items that moved up after the removal.
               notifyItemRangeChanged(position, pictures.size());
           }

           if(addPicListener != null){
               addPicListener.onDeleteClick();
           }
       }
    }

    private void onItemClick(final PictureViewHolder viewHolder, View v) {
        int adapterPosition =viewHolder.getAdapterPosition();
        // Ignores taps on a holder that is being removed or not yet laid out.
        if (adapterPosition == RecyclerView.NO_POSITION) return;
        // This is bound only when a click listener was set, so it is non-null here.
        itemClickListener.onItemClick(v, adapterPosition);
    }

    private boolean onItemLongClick(final PictureViewHolder viewHolder, View v) {
        // The add tile consumes long presses without telling the listener.
        if(viewHolder.getItemViewType() == TYPE_ADD){
            return true;
        }
        int adapterPosition = viewHolder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) return true;
        itemLongClickListener.onItemLongClick(viewHolder, adapterPosition, v);
        // Always returns true, so a long press never also fires a click.
        return true;
    }

    public PictureSelectorAdapter(Context context, OnPictureActionListener mOnAddPicClickListener) {
        inflater = LayoutInflater.from(context);
        this.addPicListener = mOnAddPicClickListener;
    }

    /**
     * 单独增加一张图片
     */
    public void add(String path) {
        // A null path is ignored; otherwise the whole list refreshes, since reaching the cap
        // removes the add tile.
        if (path != null) {
            pictures.add(path);
            notifyDataSetChanged();
        }
    }

    /**
     * 增加图片
     */
    public void addAll(ArrayList<String> paths) {
        if (paths != null) {
            pictures.addAll(paths);
            notifyDataSetChanged();
        }
    }


    /**
     * Removes without notifying, so the caller must refresh the adapter; an index at or past the
     * size is ignored.
     */
    public void remove(int index){
        if (pictures != null && index < pictures.size()) {
            pictures.remove(index);
        }
    }

    public void removeItemAt(int position) {
        try {
            // Invalid positions are ignored, and exceptions from the removal or the notifications
            // are printed and swallowed.
            if (position != RecyclerView.NO_POSITION && pictures.size() > position) {
                pictures.remove(position);
                // A full list gets its add tile back, so the item count stays and all is refreshed.
                if (pictures.size() == maxSelectNum - 1) {
                    notifyDataSetChanged();
                    return;
                }
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, pictures.size());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * 获取图片列表
     */
    public ArrayList<String> getPictures() {
        // Returns the adapter's own list, so edits through it skip notifications.
        return pictures == null ? new ArrayList<>() : pictures;
    }

    /**
     * 设置图片
     */
    public void setPictures(ArrayList<String> pictures) {
        // Keeps the caller's list by reference and redraws everything.
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
    /**
     * 限制最大图片数量
     */
    public void setMaxSelectNum(int selectMax) {
        // Nothing is refreshed here; the new cap shows at the next notification or bind.
        this.maxSelectNum = selectMax;
    }

    @Override
    public int getItemCount() {
        // Example with max 9: 4 pictures give 5 items, and 9 pictures give 9.
        if (pictures.size() < maxSelectNum) {
            return pictures.size() + 1;
        } else {
            return pictures.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public void onBindViewHolder(final PictureViewHolder viewHolder, final int position) {
        // Both types share one layout, so each branch sets the visibilities it relies on, because
        // holders are recycled.
        if(getItemViewType(position) == TYPE_ADD){
            viewHolder.addLayout.setVisibility(View.VISIBLE);
            viewHolder.pictureView.setVisibility(View.GONE);
            viewHolder.addLayout.setOnClickListener(view -> onAddClick(view));
            // Long presses on the add tile are consumed.
            viewHolder.itemView.setOnLongClickListener(v -> true);
            viewHolder.deleteView.setVisibility(View.INVISIBLE);

        }else{
            viewHolder.addLayout.setVisibility(View.GONE);
            viewHolder.deleteView.setVisibility(View.VISIBLE);
            viewHolder.deleteView.setOnClickListener(view -> {
                onDeleteClick(viewHolder, view);
            });

            // A lone picture cannot be deleted from the grid.
            if(pictures.size() == 1){
                viewHolder.deleteView.setVisibility(View.GONE);
            }

            String path = pictures.get(position);
                // An empty path returns before loading and before the click listeners are
                // attached.
                if (TextUtils.isEmpty(path))
                    return;
                // 加载图片
                ImageLoader.with(viewHolder.itemView.getContext())
                        .load(path).transform(
                        new MultiTransformation<>(new CenterCrop(),
                                new RoundedCorners(ConvertUtils.dp2px(4.0F)))).into(viewHolder.pictureView);

            // Listeners are attached only if they were set before this bind.
            if (itemClickListener != null) {
                viewHolder.itemView.setOnClickListener(view -> onItemClick(viewHolder, view));
            }

            if (itemLongClickListener != null) {

                    viewHolder.itemView.setOnLongClickListener(view -> onItemLongClick(viewHolder, view));

            }
        }


    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // One layout serves every view type; the type only changes visibilities at bind time.
        View view = inflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new PictureViewHolder(view);
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {

        public ImageView pictureView;
        private LinearLayout addLayout;
        private ImageView addIcon;
        public ImageView deleteView;
        public TextView durationView;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        public PictureViewHolder(View itemView) {
            super(itemView);
            pictureView = itemView.findViewById(R.id.fiv);
            deleteView = itemView.findViewById(R.id.iv_del);
            durationView = itemView.findViewById(R.id.tv_duration);
            addLayout = itemView.findViewById(R.id.ll_add);
            addIcon = itemView.findViewById(R.id.iv_add);
        }

    }

    /**
     * Callbacks for taps on the add tile and for finished deletes.
     */
    public interface OnPictureActionListener{
        void onAddClick();
        void onDeleteClick();
    }

    public interface OnItemClickListener {
        void onItemClick( View v, int position);
    }

}
