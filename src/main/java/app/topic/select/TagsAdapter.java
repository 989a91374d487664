package app.topic.select;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.view.ViewGroup;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.homepage.TagsVO;

import app.databinding.TopicItemBinding;
import app.home.article.BaseListAdapter;
import lib.base.BaseRecyclerAdapter;

/**
 * Topic list. Taps reach the listeners set on it: a row selects its topic, the follow button (shown
 * only while a click listener is set) follows or unfollows it.
 */
public final class TagsAdapter extends BaseListAdapter<TagsVO> {
    public TagsAdapter(Context context) {
        super(context);
    }

    /** The follow button of a row was tapped. */
    public interface OnTagClickListener {
        void onTagClick(TagsVO tag, int position);
    }

    /** A row was tapped. */
    public interface OnTagSelectListener {
        void onTagSelect(TagsVO tag, int position);
    }

    private OnTagClickListener tagClickListener;
    private OnTagSelectListener tagSelectListener;

    public void setTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public void setTagSelectListener(OnTagSelectListener listener) {
        this.tagSelectListener = listener;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagsHolder();
    }


    public final class TagsHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ViewHolder>.ViewHolder {
        public TopicItemBinding binding;

        private TagsHolder() {
            super(R.layout.topic_item);
            // The binding is attached to the holder's layout once, at creation.
            binding = (TopicItemBinding) DataBindingUtil.bind(getItemView());
        }

        @Override
        public void onBindView(int position) {
            TagsVO vo = getItem(position);
            // All row content comes from the bound TagsVO through data binding.
            binding.setTagsVO(vo);
            binding.tvFollow.setVisibility(tagClickListener != null ? android.view.View.VISIBLE : android.view.View.GONE);
            binding.tvFollow.setOnClickListener(v -> {
                if (tagClickListener != null) tagClickListener.onTagClick(vo, position);
            });
            // without a select listener the row keeps the adapter's item click (set in onBindViewHolder)
            if (tagSelectListener != null) {
                binding.getRoot().setOnClickListener(v -> tagSelectListener.onTagSelect(vo, position));
            }
        }
    }
}
