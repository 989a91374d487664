/*
 * Declares the views and the player variable of one item_im_public_users cell. The concrete
 * binding hands the avatar image, action image and name text to the constructor, which keeps them
 * in final fields. It also supplies setVo for a PlayerListVo. The static inflate and bind methods
 * create that concrete binding through the default binding component.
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
import com.elveria.sheshu.http.module.arg.PlayerListVo;

/** Binding for R.layout.item_im_public_users: one cell of a member grid (avatar or action icon, name). */
public abstract class ItemImPublicUsersBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivAction;

    @NonNull
    public final TextView tvName;

    /**
     * Holds the player shown by this cell, and may be null. Only setVo in the concrete class
     * assigns it.
     */
    @Bindable
    protected PlayerListVo mVo;

    /**
     * Views arrive from the concrete class in the order avatar, action, name.
     */
    protected ItemImPublicUsersBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivAction, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivAction = ivAction;
        this.tvName = tvName;
    }

    /**
     * A subclass stores the player and requests a rebind.
     */
    public abstract void setVo(@Nullable PlayerListVo vo);

    @Nullable
    public PlayerListVo getVo() {
        return mVo;
    }

    @NonNull
    public static ItemImPublicUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns its binding. With attachToRoot false, root only provides
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_im_public_users, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImPublicUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_im_public_users, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImPublicUsersBinding bind(@NonNull View view) {
        // Returns the binding for a view already inflated from this layout, cast to this type.
        return (ItemImPublicUsersBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.elveria.sheshu.R.layout.item_im_public_users);
    }
}
