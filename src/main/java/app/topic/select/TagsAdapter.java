package app.topic.select;

import a.b.i0;
import a.m.l_2;

import android.content.Context;
import android.view.ViewGroup;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.homepage.TagsVO;

import app.databinding.TopicItemBinding;
import app.home.article.BaseListAdapter;
import d.m.b.f_2;

/**
 * Display-only tag list with no click handling or selection.
 */
public final class TagsAdapter extends BaseListAdapter<TagsVO> {
    public TagsAdapter(Context context) {
        super(context);
    }

    @i0
    @Override
    public f_2<?>.e_2 onCreateViewHolder(@i0 ViewGroup parent, int viewType) {
        return new TagsHolder();
    }


    public final class TagsHolder extends f_2<f_2<?>.e_2>.e_2 {
        public TopicItemBinding binding;

        private TagsHolder() {
            super(R.layout.topic_item);
            // The binding is attached to the holder's layout once, at creation.
            binding = (TopicItemBinding) l_2.a(a());
        }

        @Override
        public void c(int position) {
            TagsVO vo = getItem(position);
            // All row content comes from the bound TagsVO through data binding.
            binding.setTagsVO(vo);
        }
    }
}
