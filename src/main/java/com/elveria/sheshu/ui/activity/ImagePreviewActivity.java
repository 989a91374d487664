package com.elveria.sheshu.ui.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;

import org.aspectj.lang.JoinPoint;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.databinding.ImagePreviewActivityBinding;

/**
 * Shows pictures full screen, one page each, swiped sideways, with dots (up to nine pictures) or
 * "2/5" for where the user is. A tap closes the preview; where saving is allowed, a long press
 * saves the picture to the album.
 */
public class ImagePreviewActivity extends AppActivity<ImagePreviewActivityBinding> {

    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_DOWNLOAD = "download";
    private static final String EXTRA_FOLDER = "folder";
    private static final int MAX_DOTS = 9;

    private final ArrayList<String> images = new ArrayList<>();
    private boolean downloadable;
    private String folder;

    /** Shows one picture. */
    public static void start(Context context, String url) {
        start(context, Collections.singletonList(url), 0, false, "");
    }

    /**
     * Shows {@code images} starting at {@code index}. With {@code showDownload}, a long press saves
     * the picture, into the album folder {@code folderName} (the app's name when empty).
     */
    public static void start(Context context, List<String> images, int index, boolean showDownload, String folderName) {
        if (images == null || images.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, new ArrayList<>(images));
        intent.putExtra(EXTRA_INDEX, Math.max(0, Math.min(index, images.size() - 1)));
        intent.putExtra(EXTRA_DOWNLOAD, showDownload);
        intent.putExtra(EXTRA_FOLDER, folderName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The body of {@link #start(Context, List, int, boolean, String)} as its woven advice runs it. */
    public static void previewList(Context context, List<String> images, int index, boolean showDownload,
                                   String folderName, JoinPoint joinPoint) {
        start(context, images, index, showDownload, folderName);
    }

    /** The body of {@link #showSingle(String)} as its woven advice runs it. */
    public static void previewSingle(ImagePreviewActivity activity, String url, JoinPoint joinPoint) {
        if (activity != null) {
            activity.showSingle(url);
        }
    }

    /** Starts previews on behalf of a list of pictures. */
    public static class PreviewLoader {

        public void load(Context context, List<String> images, int index, boolean showDownload, String folderName) {
            start(context, images, index, showDownload, folderName);
        }

        /** The body of {@link #load(Context, List, int, boolean, String)} as its woven advice runs it. */
        public static void load(PreviewLoader loader, Context context, List<String> images, int index,
                                boolean showDownload, String folderName, JoinPoint joinPoint) {
            loader.load(context, images, index, showDownload, folderName);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    protected void initView() {
        binding.getRoot().setBackgroundResource(R.color.core_b_preview_background);
        binding.indicatorText.setTextColor(0xFFFFFFFF);
        binding.imagePager.setAdapter(new ImageAdapter());
        binding.imagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    @Override
    protected void initData() {
        ArrayList<String> list = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        downloadable = getIntent().getBooleanExtra(EXTRA_DOWNLOAD, false);
        folder = getIntent().getStringExtra(EXTRA_FOLDER);
        show(list != null ? list : new ArrayList<>(), getIntent().getIntExtra(EXTRA_INDEX, 0));
    }

    /** Shows {@code url} alone in place of the current pictures. */
    public void showSingle(String url) {
        show(Collections.singletonList(url), 0);
    }

    private void show(List<String> list, int index) {
        images.clear();
        images.addAll(list);
        PagerAdapter adapter = binding.imagePager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        binding.imagePager.setCurrentItem(Math.max(0, Math.min(index, images.size() - 1)), false);
        boolean dots = images.size() > 1 && images.size() <= MAX_DOTS;
        binding.ciImagePreviewIndicator.setVisibility(dots ? View.VISIBLE : View.GONE);
        if (dots) {
            binding.ciImagePreviewIndicator.setViewPager(binding.imagePager);
        }
        updateIndicator(binding.imagePager.getCurrentItem());
    }

    private void updateIndicator(int position) {
        boolean text = images.size() > MAX_DOTS;
        binding.indicatorText.setVisibility(text ? View.VISIBLE : View.GONE);
        if (text) {
            binding.indicatorText.setText(getString(R.string.core_b_image_preview_indicator, position + 1, images.size()));
        }
    }

    /** Saves the picture at {@code url} to the album. */
    private void save(String url) {
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                toast(writeToAlbum(resource) ? R.string.core_b_image_preview_saved : R.string.core_b_image_preview_save_failed);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                toast(R.string.core_b_image_preview_save_failed);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private boolean writeToAlbum(Bitmap bitmap) {
        String album = TextUtils.isEmpty(folder) ? getString(R.string.app_name) : folder;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, album + "_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + album);
        }
        ContentResolver resolver = getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            return false;
        }
    }

    private final class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String url = images.get(position);
            Glide.with(view).load(url).into(view);
            view.setOnClickListener(v -> finish());
            if (downloadable) {
                view.setOnLongClickListener(v -> {
                    save(url);
                    return true;
                });
            }
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
