/** Stand-in for hongyang's FlowLayout (not served by Maven Central): the tags of a TagFlowLayout. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The tags of a TagFlowLayout, in the app's variant that also edits its list (add, addAll, removeAt,
 * setTags); every change redraws the layout.
 */
public abstract class TagAdapter<T> {
    private List<T> tagDatas;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        tagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    /** The list shown (the one given, not a copy); may be null. */
    public List<T> getData() {
        return tagDatas;
    }

    public List<T> getTags() {
        return tagDatas;
    }

    public void setTags(List<T> tags) {
        tagDatas = tags;
        notifyDataChanged();
    }

    public void add(T item) {
        editableData().add(item);
        notifyDataChanged();
    }

    public void addAll(Collection<? extends T> items) {
        editableData().addAll(items);
        notifyDataChanged();
    }

    public void removeAt(int position) {
        tagDatas.remove(position);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) onDataChangedListener.onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    private List<T> editableData() {
        if (tagDatas == null) tagDatas = new ArrayList<>();
        return tagDatas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
