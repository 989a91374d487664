/*
 * Adapter whose rows show tag users through the community_join_item layout's data binding.
 */
package app.community.list;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.view.ViewGroup;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.topic.TagUsersVO;

import app.home.article.BaseListAdapter;
import app.databinding.CommunityJoinItemBinding;
import lib.base.BaseRecyclerAdapter;

public final class TagUsersAdapter extends BaseListAdapter<TagUsersVO> {
    public TagUsersAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagUserViewHolder();
    }

    public final class TagUserViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ViewHolder>.ViewHolder {

        /**
         * Field initializers run after the super constructor, so the item view is already inflated
         * when it is bound.
         */
        public CommunityJoinItemBinding binding = DataBindingUtil.bind(getItemView());

        private TagUserViewHolder() {
            super(R.layout.community_join_item);
        }

        @Override
        public void onBindView(int position) {
            TagUsersVO item = getItem(position);
            // The layout's binding expressions render the item's fields.
            binding.setItem(item);
        }
    }
}
