package app.community.list;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.view.ViewGroup;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.topic.TagUsersVO;

import app.home.article.BaseListAdapter;
import app.databinding.CommunityJoinItemBinding;
import d.m.b.f_2;

public final class TagUsersAdapter extends BaseListAdapter<TagUsersVO> {
    public TagUsersAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public f_2<?>.e_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagUserViewHolder();
    }

    public final class TagUserViewHolder extends f_2<f_2<?>.e_2>.e_2 {

        /**
         * Field initializers run after super(...) returns, so a() is called only after the
         * superclass constructor has taken the layout.
         */
        public CommunityJoinItemBinding binding = DataBindingUtil.bind(a());

        private TagUserViewHolder() {
            super(R.layout.community_join_item);
        }

        @Override
        public void c(int position) {
            TagUsersVO item = getItem(position);
            // All row content comes from data binding on item; the holder sets no views itself.
            binding.setItem(item);
        }
    }
}
