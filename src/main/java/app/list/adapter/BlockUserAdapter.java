package app.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.BaseUserInfoVO;

import app.databinding.LatelyUsersItemBinding;
import app.home.article.BaseListAdapter;
import lib.base.BaseRecyclerAdapter;

/**
 * Rows of my blocked users (router code 10): avatar, name and a mark to lift the block. The mark
 * carries its user under the tag R.id.tag_view_vo and goes to the click listener set with
 * {@link #setClickListener}.
 */
public class BlockUserAdapter extends BaseListAdapter<BaseUserInfoVO> {

    private View.OnClickListener clickListener;

    public BlockUserAdapter(@NonNull Context context) {
        super(context);
    }

    /** Told when a row's block mark is tapped; the view's tag R.id.tag_view_vo is the user. */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlockedHolder();
    }

    private final class BlockedHolder extends AbstractItemHolder {
        private final LatelyUsersItemBinding binding;

        BlockedHolder() {
            super(R.layout.lately_users_item);
            binding = DataBindingUtil.bind(getItemView());
        }

        @Override
        public void onBindView(int position) {
            bindItem(position, getItem(position));
        }

        @Override
        public void bindItem(int pos, BaseUserInfoVO data) {
            binding.setUserInfo(data);
            binding.executePendingBindings();
            binding.block.setImageResource(R.drawable.profile_block_remove);
            binding.block.setTag(R.id.tag_view_vo, data);
            binding.block.setOnClickListener(clickListener);
        }
    }
}
