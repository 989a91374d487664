/*
 * Shows a list of topic tags. Each row binds a TopicInfoVO through data binding and reports taps
 * to an optional TopicTagClickListener.
 */
package app.topic.select;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.TopicInfoVO;

import app.databinding.SelectTopicNewTagsItemBinding;
import app.home.article.BaseListAdapter;
import lib.base.BaseRecyclerAdapter;

public final class NewTopicTagAdapter extends BaseListAdapter<TopicInfoVO> {
    public NewTopicTagAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent and viewType are ignored, so every row uses the same holder and layout.
        return new NewTopicTagHolder();
    }

    private TopicTagClickListener clickListener;

    public TopicTagClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(TopicTagClickListener mClicker) {
        this.clickListener = mClicker;
    }

    public final class NewTopicTagHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ViewHolder>.ViewHolder {
        public SelectTopicNewTagsItemBinding binding;

        private NewTopicTagHolder() {
            super(R.layout.select_topic_new_tags_item);
            // The binding is made once per holder and reused across binds.
            binding = (SelectTopicNewTagsItemBinding) DataBindingUtil.bind(getItemView());
        }

        private void onItemClick(TopicInfoVO vo, int position, View v) {
            // With no listener set, a tap does nothing.
            if (clickListener != null) clickListener.onTagClick(vo, position);
        }

        @Override
        public void onBindView(int position) {
            TopicInfoVO vo = getItem(position);
            binding.setTopicInfo(vo);
            // The click listener is replaced on each bind, so it carries the item and position of
            // the latest bind.
            binding.getRoot().setOnClickListener(v -> {
                onItemClick(vo, position, v);
            });
        }
    }

    public interface TopicTagClickListener {
        void onTagClick(TopicInfoVO vo, int position);
    }
}
