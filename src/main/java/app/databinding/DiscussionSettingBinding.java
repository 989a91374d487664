/*
 * Exposes the views of the group chat settings screen as final fields and creates instances by
 * inflating or binding fragment_im_discussion_setting with the default data binding component. No
 * bindable variable is declared, so code that owns the binding sets text, lists and switch state
 * on these fields itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.SwitchButton;

/** Binding for R.layout.fragment_im_discussion_setting: the game group chat settings. */
public abstract class DiscussionSettingBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RecyclerView imRvMembers;

    @NonNull
    public final RelativeLayout imRlMoreUsers;

    @NonNull
    public final TextView imTvMoreUsers;

    @NonNull
    public final SettingBar imSbGroupName;

    @NonNull
    public final LinearLayout imLlGroupInfo;

    @NonNull
    public final SwitchButton imSwitchReceiveMessage;

    @NonNull
    public final TextView imTvExit;

    /**
     * Each parameter is a view the subclass found by id, and it must arrive in the declared order
     * because the subclass passes them by position.
     */
    protected DiscussionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar, RecyclerView imRvMembers, RelativeLayout imRlMoreUsers, TextView imTvMoreUsers, SettingBar imSbGroupName, LinearLayout imLlGroupInfo, SwitchButton imSwitchReceiveMessage, TextView imTvExit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.imRvMembers = imRvMembers;
        this.imRlMoreUsers = imRlMoreUsers;
        this.imTvMoreUsers = imTvMoreUsers;
        this.imSbGroupName = imSbGroupName;
        this.imLlGroupInfo = imLlGroupInfo;
        this.imSwitchReceiveMessage = imSwitchReceiveMessage;
        this.imTvExit = imTvExit;
    }

    @NonNull
    public static DiscussionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The type argument is inferred from the return type; with attachToRoot false, the parent
        // only lends layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.fragment_im_discussion_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscussionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the same layout with no parent and no attachment, for callers that place the
        // root themselves.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.fragment_im_discussion_setting, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DiscussionSettingBinding bind(@NonNull View view) {
        // Works only on a view inflated from fragment_im_discussion_setting, as the cast to this
        // type requires.
        return (DiscussionSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.elveria.sheshu.R.layout.fragment_im_discussion_setting);
    }
}
