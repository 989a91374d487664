/*
 * Shows a list as swipeable pages by giving the pager a new adapter each time data is set.
 * setDataList builds one picture page per entry, loaded with Glide. setData builds each page from
 * a HolderCreator's layout and holder. Both copy the caller's list and treat null as no pages. The
 * shared Pages adapter creates each page view when the pager asks for it, adds it to the container
 * and removes it again when the pager drops it.
 */
package com.elveria.sheshu.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.elveria.sheshu.http.module.ImginfoVO;
import com.holderlist.HolderCreator;
import com.holderlist.ItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipeable row of pages: either an article's pictures ({@link #setDataList}, a tap on a picture
 * goes to the {@link OnItemViewClickListener}) or pages drawn by the holders of a
 * {@link HolderCreator} ({@link #setData}). Turning pages by code is {@link #setCurrentItem}.
 */
public class BannerView extends ViewPager {

    /** Told which picture was tapped. */
    public interface OnItemViewClickListener {
        /**
         * pos is the page's index in the list; iv can be null when the list held a null entry;
         * itemView is the tapped ImageView.
         */
        void onItemViewClick(int pos, ImginfoVO iv, View itemView);
    }

    /**
     * Read when a page is tapped, not when pages are built, so setting it after setDataList still
     * reaches existing pages; null makes taps do nothing.
     */
    private OnItemViewClickListener itemViewClickListener;
    /**
     * Kept only so setOnPageListener can remove the earlier listener, since the pager itself can
     * hold several at once.
     */
    private OnPageChangeListener pageListener;

    public BannerView(@NonNull Context context) {
        super(context);
    }

    public BannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.itemViewClickListener = listener;
    }

    /** Replaces the page listener set before, if any. */
    public void setOnPageListener(OnPageChangeListener listener) {
        // Removing the old listener first stops repeated calls from stacking listeners; passing
        // null just clears it.
        if (pageListener != null) {
            removeOnPageChangeListener(pageListener);
        }
        pageListener = listener;
        if (listener != null) {
            addOnPageChangeListener(listener);
        }
    }

    /** One page per picture, in list order. */
    public void setDataList(List<ImginfoVO> images) {
        // The copy keeps the adapter's count fixed even if the caller edits its list later without
        // telling the pager.
        final List<ImginfoVO> items = images == null ? new ArrayList<>() : new ArrayList<>(images);
        setAdapter(new Pages<ImginfoVO>(items) {
            @Override
            View createPage(ViewGroup container, int position, ImginfoVO item) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A null entry loads a null model instead of failing here on getUrl.
                Glide.with(container.getContext()).load(item != null ? item.getUrl() : null).into(imageView);
                // position and item are captured per page, so each page reports its own index and
                // picture.
                imageView.setOnClickListener(v -> {
                    if (itemViewClickListener != null) {
                        itemViewClickListener.onItemViewClick(position, item, v);
                    }
                });
                return imageView;
            }
        });
    }

    /** One page per item, each drawn by a holder the creator makes from its layout. */
    public <T> void setData(List<T> data, final HolderCreator creator) {
        final List<T> items = data == null ? new ArrayList<>() : new ArrayList<>(data);
        setAdapter(new Pages<T>(items) {
            @Override
            @SuppressWarnings("unchecked")
            View createPage(ViewGroup container, int position, T item) {
                // attachToRoot is false because instantiateItem adds the page to the container
                // itself.
                View view = LayoutInflater.from(container.getContext()).inflate(creator.getLayoutId(), container, false);
                // The cast is unchecked, so a holder written for another item type fails only when
                // it uses the item.
                ItemHolder<T> holder = (ItemHolder<T>) creator.createHolder(view);
                holder.initView(view);
                // The holder's bind method asks for a RecyclerView.ViewHolder the pager does not
                // have, so an empty anonymous one wraps the page view.
                holder.onBind(new RecyclerView.ViewHolder(view) { }, item, position);
                return view;
            }
        });
    }

    /**
     * Each page's view is itself the key object returned by instantiateItem, which is why
     * isViewFromObject compares by identity.
     */
    private abstract static class Pages<T> extends PagerAdapter {
        private final List<T> items;

        Pages(List<T> items) {
            this.items = items;
        }

        abstract View createPage(ViewGroup container, int position, T item);

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = createPage(container, position, items.get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast holds because instantiateItem only ever returns views.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
