/*
 * Topic list with multi-select, capped at maxCount. selectedMap holds the selected topic names and
 * is the source of truth. onBindView copies it into each item's flag, and a tap toggles both the
 * map and the flag. addSelection and removeSelection let outside code change the selection.
 */
package app.topic.select;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.TopicInfoVO;

import app.databinding.SelectTopicItemBinding;
import app.home.article.BaseListAdapter;
import lib.base.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

public final class SelectTopicAdapter extends BaseListAdapter<TopicInfoVO> {
    private Map<String, Boolean> selectedMap = new HashMap<>();

    public void removeSelection(String topicName, boolean notify) {
        // Removing a name not in the map does nothing.
        if (selectedMap.containsKey(topicName))
            selectedMap.remove(topicName);
    }

    public void addSelection(String topicName) {
        selectedMap.put(topicName, true);
    }

    /**
     * Defaults to 0, and with 0 every tap on an unselected topic is refused, so set it before use.
     */
    private int maxCount;
    public void setMaxCount(int cnt) {
        this.maxCount = cnt;
    }
    public SelectTopicAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectTopicHolder();
    }

    private TopicSelectListener clickListener;

    public TopicSelectListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(TopicSelectListener mClicker) {
        this.clickListener = mClicker;
    }

    public final class SelectTopicHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ViewHolder>.ViewHolder {
        public SelectTopicItemBinding binding;

        private SelectTopicHolder() {
            super(R.layout.select_topic_item);
            binding = (SelectTopicItemBinding) DataBindingUtil.bind(getItemView());
        }

        private void onItemClick(TopicInfoVO vo, int position, View v) {
            // The listener hears every tap, including taps then refused by the cap.
            if (clickListener != null) clickListener.onTopicClick(vo, position);
            // Example: maxCount 3 with 3 names selected. Tapping an unselected topic returns here,
            // while tapping a selected one still removes it.
            if (selectedMap.size() >= maxCount && !vo.isIs_selected()) return;

            if (!vo.isIs_selected())
                selectedMap.put(vo.getName(), true);
            else
                selectedMap.remove(vo.getName());

            // The flag is flipped after the map so both agree, and only this row is rebound.
            vo.setIs_selected(!vo.isIs_selected());
            binding.setTopicInfo(vo);
        }

        @Override
        public void onBindView(int position) {
            TopicInfoVO vo = getItem(position);
            // Items are reused across binds, so the flag is reset from the map every time rather
            // than trusted.
            if (selectedMap.containsKey(vo.getName())) {
                vo.setIs_selected(selectedMap.get(vo.getName()));
            } else {
                vo.setIs_selected(false);
            }


            binding.setTopicInfo(vo);
            binding.getRoot().setOnClickListener(v -> {
                onItemClick(vo, position, v);
            });
        }
    }

    public interface TopicSelectListener {
        void onTopicClick(TopicInfoVO vo, int position);
    }
}
