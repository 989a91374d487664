/*
 * Backs the grid of pictures attached to a feedback, with the picked paths held in images.
 * getItemCount and getItemViewType derive the extra "add" cell from the size of images. A
 * picture's remove mark changes images directly and refreshes the whole grid; other changes come
 * from the caller through setImages. Taps on the add cell and on pictures go to the two listeners.
 */
package app.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;

/**
 * The pictures of a feedback: up to {@link #MAX} picked pictures, each with a remove mark, then an
 * "add" cell while fewer than {@link #MAX} are picked.
 */
public class FeedbackImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** How many pictures one feedback takes. */
    public static final int MAX = 3;

    /**
     * View types only tell the two kinds of cell apart; both use the same layout.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    /** A tap on the "add" cell. */
    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    /** A tap on a picture. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final OnAddPicClickListener addPicListener;
    private OnItemClickListener itemClickListener;
    /**
     * The single source for the cells; never replaced, only cleared and refilled.
     */
    private final ArrayList<String> images = new ArrayList<>();

    public FeedbackImageAdapter(Context context, OnAddPicClickListener addPicListener) {
        this.context = context;
        this.addPicListener = addPicListener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** The picked pictures' paths, in order (never null). */
    public ArrayList<String> getImages() {
        // The live list, not a copy, so changes made through it show up only after the adapter is
        // notified.
        return images;
    }

    /** Replaces the picked pictures (null clears them); only the first {@link #MAX} are kept. */
    public void setImages(List<String> paths) {
        images.clear();
        if (paths != null) {
            for (String path : paths) {
                // Null paths are skipped and later paths fill their place: five paths with the
                // second one null keep the first, third and fourth.
                if (images.size() < MAX && path != null) {
                    images.add(path);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra cell while below MAX: two pictures give three cells, three pictures give
        // three.
        return images.size() < MAX ? images.size() + 1 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With two pictures, positions 0 and 1 are pictures and position 2 is the add cell.
        return position < images.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both cell kinds inflate the same layout; onBindViewHolder decides what each shows.
        View view = LayoutInflater.from(context).inflate(R.layout.profile_feedback_image_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.profile_feedback_image);
        ImageView remove = holder.itemView.findViewById(R.id.profile_feedback_remove);
        // The add cell hides its remove mark and takes the whole cell's tap for adding.
        if (getItemViewType(position) == TYPE_ADD) {
            image.setImageResource(R.drawable.profile_feedback_add);
            remove.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (addPicListener != null) {
                    addPicListener.onAddPicClick();
                }
            });
            return;
        }
        ImageLoader.load(image, images.get(position));
        remove.setVisibility(View.VISIBLE);
        // The position is read at tap time, since earlier removals shift the rows. Removing from
        // three pictures brings the add cell back, so the whole grid is refreshed because both the
        // count and the view types change.
        remove.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION && at < images.size()) {
                images.remove(at);
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // Taps on a row that has left the adapter are ignored.
            if (itemClickListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
    }
}
