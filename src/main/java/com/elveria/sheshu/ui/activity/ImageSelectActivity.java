package com.elveria.sheshu.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to a given number of the device's pictures (MediaStore images, newest first) from a
 * grid of thumbnails; "完成" hands back the file paths in the order they were picked.
 *
 * <p>Started with a listener, the paths go to it (back or closing reports onCancel). Started for a
 * post, they open the post editor, together with the group/place card the post is for.
 */
public class ImageSelectActivity extends AppActivity<ViewDataBinding> {

    private static final String EXTRA_MAX = "max";
    private static final String EXTRA_SELECTED = "selected";
    private static final String EXTRA_LISTENER = "listener";
    private static final String EXTRA_POST = "post";
    private static final String EXTRA_ADDRESS = "address";
    private static final String POST_EDITOR = "com.elveria.sheshu.function.postarticle.ui.PostAritcleActivity";
    private static final int SPAN_COUNT = 4;

    private static final SparseArray<OnImageSelectListener> LISTENERS = new SparseArray<>();
    private static int nextListenerId = 1;

    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int max = 1;
    private boolean delivered;
    private ImageAdapter adapter;
    private TextView emptyView;

    /** Told which pictures were picked, as file paths in pick order. */
    public interface OnImageSelectListener {

        void onSelected(List<String> data);

        /** The picker was closed without picking. */
        default void onCancel() {
        }
    }

    /** Picks one picture. */
    public static void start(Activity activity, OnImageSelectListener listener) {
        start(activity, 1, null, listener);
    }

    /** Picks up to {@code max} pictures. */
    public static void start(Activity activity, int max, OnImageSelectListener listener) {
        start(activity, max, null, listener);
    }

    /** Picks up to {@code max} pictures, starting with {@code selected} already picked. */
    public static void start(Activity activity, int max, List<String> selected, OnImageSelectListener listener) {
        Intent intent = intent(activity, max, selected);
        if (listener != null) {
            int id;
            synchronized (LISTENERS) {
                id = nextListenerId++;
                LISTENERS.put(id, listener);
            }
            intent.putExtra(EXTRA_LISTENER, id);
        }
        activity.startActivity(intent);
    }

    /** Picks up to {@code max} pictures and, when {@code post} is set, opens the post editor with them. */
    public static void start(Activity activity, int max, boolean post) {
        activity.startActivity(intent(activity, max, null).putExtra(EXTRA_POST, post));
    }

    /** As {@link #start(Activity, int, boolean)}, the post being for {@code address} (a group or place card). */
    public static void start(Activity activity, int max, boolean post, Parcelable address) {
        activity.startActivity(intent(activity, max, null).putExtra(EXTRA_POST, post).putExtra(EXTRA_ADDRESS, address));
    }

    /** As {@link #start(Activity, int, boolean)}, the picker opening out of {@code anchor}. */
    public static void start(Activity activity, int max, boolean post, View anchor) {
        Intent intent = intent(activity, max, null).putExtra(EXTRA_POST, post);
        if (anchor != null && anchor.getWidth() > 0) {
            activity.startActivity(intent, ActivityOptionsCompat.makeScaleUpAnimation(anchor, 0, 0,
                    anchor.getWidth(), anchor.getHeight()).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    private static Intent intent(Context context, int max, List<String> selected) {
        Intent intent = new Intent(context, ImageSelectActivity.class);
        intent.putExtra(EXTRA_MAX, Math.max(1, max));
        if (selected != null) {
            intent.putStringArrayListExtra(EXTRA_SELECTED, new ArrayList<>(selected));
        }
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.core_b_activity_image_select;
    }

    @Override
    protected void initView() {
        max = getIntent().getIntExtra(EXTRA_MAX, 1);
        ArrayList<String> preselected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        if (preselected != null) {
            for (String path : preselected) {
                if (!TextUtils.isEmpty(path) && selected.size() < max && !selected.contains(path)) {
                    selected.add(path);
                }
            }
        }
        emptyView = findViewById(R.id.core_b_image_select_empty);
        RecyclerView grid = findViewById(R.id.core_b_image_select_grid);
        grid.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        updateConfirm();
    }

    @Override
    protected void initData() {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        XXPermissions.with(this).permission(permission).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                loadImages();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                toast(R.string.core_b_image_select_permission);
                finish();
            }
        });
    }

    /** The device's pictures, newest first. */
    private void loadImages() {
        images.clear();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataColumn);
                    if (!TextUtils.isEmpty(path)) {
                        images.add(path);
                    }
                }
            }
        }
        emptyView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void toggle(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String path = images.get(position);
        if (selected.remove(path)) {
            adapter.notifyDataSetChanged();
        } else if (selected.size() >= max) {
            toast(getString(R.string.core_b_image_select_max, max));
            return;
        } else {
            selected.add(path);
            adapter.notifyItemChanged(position);
        }
        updateConfirm();
    }

    private void updateConfirm() {
        if (getTitleBar() != null) {
            getTitleBar().setRightTitle(getString(R.string.core_b_image_select_confirm, selected.size(), max));
        }
    }

    /** "完成": hands back the picks. */
    @Override
    public void onRightClick(View view) {
        if (selected.isEmpty()) {
            return;
        }
        ArrayList<String> result = new ArrayList<>(selected);
        OnImageSelectListener listener = takeListener();
        delivered = true;
        if (listener != null) {
            listener.onSelected(result);
        } else if (getIntent().getBooleanExtra(EXTRA_POST, false)) {
            Intent editor = new Intent().setClassName(this, POST_EDITOR);
            editor.putStringArrayListExtra("picture", result);
            editor.putExtra("address", (Parcelable) getIntent().getParcelableExtra(EXTRA_ADDRESS));
            startActivity(editor);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED, result));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (isFinishing() && !delivered) {
            OnImageSelectListener listener = takeListener();
            if (listener != null) {
                listener.onCancel();
            }
        }
        super.onDestroy();
    }

    private OnImageSelectListener takeListener() {
        int id = getIntent().getIntExtra(EXTRA_LISTENER, 0);
        if (id == 0) {
            return null;
        }
        synchronized (LISTENERS) {
            OnImageSelectListener listener = LISTENERS.get(id);
            LISTENERS.remove(id);
            return listener;
        }
    }

    private final class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.core_b_item_image_select, parent, false);
            int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / SPAN_COUNT
                    : getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
            item.getLayoutParams().height = size;
            return new ImageHolder(item);
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            String path = images.get(position);
            Glide.with(holder.thumb).load(path).centerCrop().into(holder.thumb);
            int order = selected.indexOf(path);
            holder.check.setSelected(order >= 0);
            holder.check.setText(order >= 0 ? String.valueOf(order + 1) : "");
            holder.mask.setVisibility(order >= 0 ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> toggle(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    private static final class ImageHolder extends RecyclerView.ViewHolder {

        final ImageView thumb;
        final View mask;
        final TextView check;

        ImageHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.core_b_image_select_thumb);
            mask = itemView.findViewById(R.id.core_b_image_select_mask);
            check = itemView.findViewById(R.id.core_b_image_select_check);
        }
    }
}
