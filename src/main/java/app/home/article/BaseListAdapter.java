/*
 * Holds a list of items for a RecyclerView together with paging state (current page, last-page
 * flag, a free tag). It keeps the view in step by calling the matching notify method after each
 * change. The list may be null until data arrives; getDataSize and getItemCount then report 0.
 * Subclasses supply holders by extending AbstractItemHolder, which binds one item, or EmptyHolder,
 * which binds nothing.
 */
package app.home.article;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.view.View;

import lib.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ViewHolder> {
    
    
    /**
     * Null until set; replaceData and setData store the caller's list itself, so later appends and
     * removals change that same list.
     */
    private List<T> items;
    /**
     * Starts at 1; only stored here, callers move it.
     */
    private int page = 1;
    private boolean last;
    private Object tag;
    
    public BaseListAdapter(@NonNull Context context) {
        super(context);
    }
    
    
    @Override
    public int getItemCount() {
        return getDataSize();
    }
    
    
    public void setData(@Nullable List<T> items) {
        // Unlike replaceData this does not notify, so the view updates only when something else
        // notifies.
        this.items = items;
    }
    
    public void notifyItemAdded(@IntRange(from = 0L) int pos, @NonNull T data) {
        if (items == null) items = new ArrayList<>();
        // Replaces the element at pos, which must already exist, and redraws that row.
        items.set(pos, data);
        notifyItemChanged(pos);
    }
    
    public void setLast(boolean last) {
        this.last = last;
    }
    
    public void setPage(@IntRange(from = 0L) int page) {
        this.page = page;
    }
    
    public void setTag(@NonNull Object tag) {
        this.tag = tag;
    }
    
    @Nullable
    public List<T> getData() {
        return items;
    }
    
    public T getItem(@IntRange(from = 0L) int position) {
        return items.get(position);
    }
    
    public void appendData(List<T> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        // A null or empty list is replaced wholesale; otherwise the new range starts at the old
        // size, e.g. 10 existing plus 5 new notifies positions 10 to 14.
        if (this.items == null || this.items.size() == 0) {
            replaceData(items);
        } else {
            this.items.addAll(items);
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }
    
    public void insertItem(@IntRange(from = 0L) int pos, @NonNull T data) {
        if (items == null) items = new ArrayList<>();
        // A pos past the end appends: with 3 items and pos 7 the item goes to index 3, and index 3
        // is notified.
        if (pos < items.size()) {
            items.add(pos, data);
        } else {
            items.add(data);
            pos = items.size() - 1;
        }
        notifyItemInserted(pos);
    }
    
    public void addItem(@NonNull T data) {
        if (items == null) items = new ArrayList<>();
        insertItem(items.size(), data);
    }
    
    public void removeItem(@IntRange(from = 0L) int pos) {
        // Out-of-range positions are ignored; items must already be non-null here.
        if (pos < items.size()) {
            items.remove(pos);
            notifyItemRemoved(pos);
        }
    }
    
    public void clearData() {
        if (items != null && items.size() != 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }
    
    public int getDataSize() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }
    
    
    
    abstract public class AbstractItemHolder extends ViewHolder {
        public AbstractItemHolder(int id) {
            super(id);
        }
        
        public AbstractItemHolder(View itemView) {
            super(itemView);
        }
    
        public abstract void bindItem(int pos, T data);
    }
    
    public final class EmptyHolder extends ViewHolder {
        public EmptyHolder(@LayoutRes int id) {
            super(id);
        }
    
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    
        @Override
        public void onBindView(int i) {
        
        }
    }
    
    public int getPage() {
        return page;
    }
    
    @Nullable
    public Object getTag() {
        return tag;
    }
    
    public boolean isLast() {
        return last;
    }
    
    public void removeElement(@NonNull T data) {
        // Removes the first equal element found by indexOf; nothing happens when it is absent.
        int idx = items.indexOf(data);
        if (idx != -1) {
            removeItem(idx);
        }
    }
    
    public void replaceData(@Nullable List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
}
