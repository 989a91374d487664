package app.search.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.TopicInfoVO;

import app.databinding.SearchTopicItemBinding;
import app.text.TextHighlighter;

/**
 * Topic results of a search, the searched text highlighted in each topic name.
 */
public class SearchTopicAdapter extends BaseQuickAdapter<TopicInfoVO, BaseDataBindingHolder<SearchTopicItemBinding>> {

    private String text;

    public SearchTopicAdapter() {
        super(R.layout.search_topic_item);
    }

    /** The searched text; null or empty highlights nothing. */
    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<SearchTopicItemBinding> holder, TopicInfoVO item) {
        SearchTopicItemBinding binding = holder.getDataBinding();
        if (binding == null) {
            return;
        }
        binding.setTopicInfo(item);
        binding.executePendingBindings();
        if (text != null && !text.isEmpty()) {
            binding.nameText.setText(TextHighlighter.highlight(
                    ContextCompat.getColor(getContext(), R.color.search_text_color), item.getName(), text));
        }
    }
}
