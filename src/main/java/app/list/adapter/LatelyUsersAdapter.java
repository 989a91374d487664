package app.list.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.BaseUserInfoVO;

import app.databinding.LatelyUsersItemBinding;
import app.home.article.BaseListAdapter;
import lib.base.BaseRecyclerAdapter;

/**
 * Rows of the recent users (router code 12): avatar, name and a block mark. A tap on a row reaches
 * the list's item click listener, which blocks that user.
 */
public class LatelyUsersAdapter extends BaseListAdapter<BaseUserInfoVO> {

    public LatelyUsersAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserHolder();
    }

    private final class UserHolder extends AbstractItemHolder {
        private final LatelyUsersItemBinding binding;

        UserHolder() {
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
            binding.block.setImageResource(R.drawable.profile_block_add);
        }
    }
}
