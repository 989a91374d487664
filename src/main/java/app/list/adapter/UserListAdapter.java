/*
 * Fills each fans row through the follow_item data binding in convert, then adds what depends on
 * the viewer. The row's own user is compared with the signed-in user id from UserSession. For a
 * row that is the viewer, the button is hidden and the avatar and name open the viewer's own page;
 * for others they open that person's page with their id and state. Button taps are handed to the
 * FollowListener with the row's position at tap time.
 */
package app.list.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.BaseUserInfoVO;
import com.elveria.sheshu.http.module.UserInfoVO;

import app.databinding.FollowItemBinding;
import app.session.UserSession;
import app.widget.event.WidgetEventFactory;

/**
 * Rows of a fans list (router code 13): avatar, name and one button. The fans screen decides what
 * the button does (follow back, or chat with someone already followed); its label says which.
 * The avatar opens the person's page (code 20), or mine (code 62) for myself.
 */
public class UserListAdapter extends BaseQuickAdapter<BaseUserInfoVO, BaseDataBindingHolder<FollowItemBinding>> {

    /** A tap on a row's button. */
    public interface FollowListener {
        void onFollowClick(BaseUserInfoVO vo, int position);
    }

    private FollowListener followListener;
    /**
     * Only stored and returned by getUserId; nothing in this adapter reads it.
     */
    private String userId;

    public UserListAdapter() {
        super(R.layout.follow_item);
    }

    public void setFollowListener(FollowListener listener) {
        this.followListener = listener;
    }

    /** Whose fans these are. */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<FollowItemBinding> holder, BaseUserInfoVO item) {
        FollowItemBinding binding = holder.getDataBinding();
        // A row whose layout produced no binding is left unfilled.
        if (binding == null) {
            return;
        }
        binding.setBaseUserInfo(item);
        binding.executePendingBindings();
        UserInfoVO user = item.getUser_info();
        // A row without user info or without an id never counts as the viewer.
        boolean self = user != null && user.getUser_id() != null && user.getUser_id().equals(UserSession.getUserId());
        binding.followLayout.setVisibility(self ? View.GONE : View.VISIBLE);
        // Both button labels are set on every bind, whatever the user's follow state.
        binding.followText.setText(R.string.profile_follow_back);
        binding.followedText.setText(R.string.profile_send_message);
        binding.followLayout.setOnClickListener(v -> {
            if (followListener != null) {
                // getItemPosition looks the item up at tap time and gives -1 if it is no longer
                // listed.
                followListener.onFollowClick(item, getItemPosition(item));
            }
        });
        // One listener shared by avatar and name; it uses the user captured at bind, and does
        // nothing for a row with no user info.
        View.OnClickListener open = v -> {
            if (user == null) {
                return;
            }
            if (self) {
                // Code 62 opens the viewer's own page and needs no extras.
                new WidgetEventFactory.Builder(v.getContext()).withItemCodeNumber(62).open();
            } else {
                // Code 20 opens another person's page, identified by the id and state extras.
                new WidgetEventFactory.Builder(v.getContext())
                        .withItemCodeNumber(20)
                        .putBundleValue("id", user.getUser_id())
                        .putBundleValue("state", user.getState())
                        .open();
            }
        };
        binding.imgUrl.setOnClickListener(open);
        binding.usernameText.setOnClickListener(open);
    }
}
