/*
 * Declares the views of the group-assistant row as final fields and holds the bound MessageListVO.
 * The setter is left to the concrete binding, which marks the message dirty and rebinds. The
 * constructor stores the views once and they never change afterwards. inflate() and bind() resolve
 * the concrete binding for R.layout.item_map_assistant through the data binding library's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.message.MessageListVO;

/**
 * A row of the group assistant (item_map_assistant): who asks to join which group (and from which
 * place), with agree / refuse buttons while the request waits and the answer (operatingType) once
 * given.
 */
public abstract class ItemMapAssistantBinding extends ViewDataBinding {
    @NonNull
    public final ImageView assistantUserImg;

    @NonNull
    public final TextView assistantUserName;

    @NonNull
    public final TextView assistantMsgTitle;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final LinearLayout assistantMapLl;

    @NonNull
    public final TextView mapTitle;

    @NonNull
    public final LinearLayout assistantLlMapAddress;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView assistantAgree;

    @NonNull
    public final TextView assistantRefuse;

    @NonNull
    public final TextView operatingType;

    /**
     * Read when bindings run; write it only through setMessage() so the dirty bit is set and a
     * rebind is requested.
     */
    @Bindable
    protected MessageListVO mMessage;

    /**
     * _localFieldCount is the number of observable fields the binding watches. The views arrive
     * positionally, so their order must match the casts in the concrete binding's constructor.
     */
    protected ItemMapAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView assistantUserImg, TextView assistantUserName, TextView assistantMsgTitle,
            TextView timeText, LinearLayout assistantMapLl, TextView mapTitle,
            LinearLayout assistantLlMapAddress, TextView addressText, TextView assistantAgree,
            TextView assistantRefuse, TextView operatingType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantUserImg = assistantUserImg;
        this.assistantUserName = assistantUserName;
        this.assistantMsgTitle = assistantMsgTitle;
        this.timeText = timeText;
        this.assistantMapLl = assistantMapLl;
        this.mapTitle = mapTitle;
        this.assistantLlMapAddress = assistantLlMapAddress;
        this.addressText = addressText;
        this.assistantAgree = assistantAgree;
        this.assistantRefuse = assistantRefuse;
        this.operatingType = operatingType;
    }

    /**
     * Null is allowed; the concrete binding then blanks the texts and hides the address line.
     */
    public abstract void setMessage(@Nullable MessageListVO message);

    @Nullable
    public MessageListVO getMessage() {
        return mMessage;
    }

    @NonNull
    public static ItemMapAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as in LayoutInflater: when true the row is added to root at once;
        // when false, a non-null root only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_map_assistant, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMapAssistantBinding bind(@NonNull View view) {
        // The view must be the root of an item_map_assistant layout for this cast to hold.
        return (ItemMapAssistantBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_map_assistant);
    }
}
