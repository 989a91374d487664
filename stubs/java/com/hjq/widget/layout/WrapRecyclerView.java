/** Stand-in for hjq widget (not served by Maven Central): RecyclerView with header and footer views around its adapter. */
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WrapRecyclerView extends RecyclerView {

    private final ViewsAdapter headers = new ViewsAdapter(-2_000_000_000);
    private final ViewsAdapter footers = new ViewsAdapter(-1_000_000_000);

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the adapter's items between the header and the footer views. The adapter sees its own
     * view types (as with hjq's wrapper): the header and footer views use types far below any an
     * adapter uses.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // getAdapter is not overridden, so in this stub it returns the ConcatAdapter built here
        // rather than the adapter passed in, unlike hjq's WrapRecyclerView, whose getAdapter
        // returns the adapter it was given.
        super.setAdapter(adapter == null ? null : new ConcatAdapter(
                new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), headers, adapter, footers));
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    public <V extends View> V addHeaderView(int layoutId) {
        V view = inflate(layoutId);
        addHeaderView(view);
        return view;
    }

    public void addFooterView(View view) {
        footers.add(view);
    }

    public <V extends View> V addFooterView(int layoutId) {
        V view = inflate(layoutId);
        addFooterView(view);
        return view;
    }

    public void removeFooterView(View view) {
        footers.remove(view);
    }

    public int getFooterViewsCount() {
        return footers.getItemCount();
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V inflate(int layoutId) {
        return (V) LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /** One item per view; each view has its own view type and is never recycled. */
    private static final class ViewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<View> views = new ArrayList<>();
        private final List<Integer> types = new ArrayList<>();
        private int nextType;

        ViewsAdapter(int firstType) {
            nextType = firstType;
        }

        void add(View view) {
            if (view == null || views.contains(view)) {
                return;
            }
            views.add(view);
            types.add(nextType++);
            notifyItemInserted(views.size() - 1);
        }

        void remove(View view) {
            int index = views.indexOf(view);
            if (index >= 0) {
                views.remove(index);
                types.remove(index);
                notifyItemRemoved(index);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return types.get(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = views.get(types.indexOf(viewType));
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return views.size();
        }
    }
}
