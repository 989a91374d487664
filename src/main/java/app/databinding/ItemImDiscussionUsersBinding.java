/*
 * Declares the views and the member variable of one item_im_discussion_users cell. The concrete
 * binding passes the avatar image, action image and name text to the constructor, which stores
 * them in final fields. It also implements setVo for the group member. Static inflate and bind
 * methods create that concrete binding with the default binding component, either from a fresh
 * inflation or from a view that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

/** Binding for R.layout.item_im_discussion_users: one cell of a member grid (avatar or action icon, name). */
public abstract class ItemImDiscussionUsersBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivAction;

    @NonNull
    public final TextView tvName;

    /**
     * Holds the group member bound to this cell, and may be null. Only setVo in the concrete class
     * writes it.
     */
    @Bindable
    protected V2TIMGroupMemberFullInfo mVo;

    /**
     * The views come from the concrete class, in the order avatar, action, name.
     */
    protected ItemImDiscussionUsersBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivAction, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivAction = ivAction;
        this.tvName = tvName;
    }

    /**
     * A subclass stores the member and schedules a rebind.
     */
    public abstract void setVo(@Nullable V2TIMGroupMemberFullInfo vo);

    @Nullable
    public V2TIMGroupMemberFullInfo getVo() {
        return mVo;
    }

    @NonNull
    public static ItemImDiscussionUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns its binding. When attachToRoot is false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_im_discussion_users, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImDiscussionUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_im_discussion_users, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImDiscussionUsersBinding bind(@NonNull View view) {
        // Builds or finds the binding for a view already inflated from this layout, then casts it
        // to this type.
        return (ItemImDiscussionUsersBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.elveria.sheshu.R.layout.item_im_discussion_users);
    }
}
