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
 * Display-only tag list with no click handling or selection.
 */
public final class TagsAdapter extends BaseListAdapter<TagsVO> {
    public TagsAdapter(Context context) {
        super(context);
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
        }
    }
}
