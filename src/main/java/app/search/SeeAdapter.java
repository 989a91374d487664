package app.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.TopicInfoVO;

import app.databinding.SearchTopicItemBinding;
import app.home.article.BaseListAdapter;
import lib.base.BaseRecyclerAdapter;

/**
 * The topics offered for a search ("看看这些话题"): on the search page and in place of empty article
 * results. A tapped row goes to the item click listener.
 */
public class SeeAdapter extends BaseListAdapter<TopicInfoVO> {

    public SeeAdapter(@NonNull Context context) {
        super(context);
    }

    /** Same as {@link #setOnItemClickListener}. */
    public SeeAdapter setmListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        setOnItemClickListener(listener);
        return this;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicHolder();
    }

    private final class TopicHolder extends ViewHolder {
        private final SearchTopicItemBinding binding;

        TopicHolder() {
            super(R.layout.search_topic_item);
            binding = DataBindingUtil.bind(getItemView());
        }

        @Override
        public void onBindView(int position) {
            binding.setTopicInfo(getItem(position));
            binding.executePendingBindings();
        }
    }
}
