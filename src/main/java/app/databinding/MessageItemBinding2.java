/*
 * Concrete binding for a message list row that fills four text views from a MessageListVO.
 * setMessageList stores the object, sets dirty bit 0x1 and asks for a rebind. executeBindings then
 * takes the flags under lock and reads the title, the push time, the sender info and the nested
 * comment info, checking each link of that chain for null. The push time goes through DateParser
 * and TimeFormatter before it is shown. The label variable is stored but executeBindings never
 * reads it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elveria.sheshu.R;

import java.util.Date;

public class MessageItemBinding2 extends MessageItemBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 and 6 hold views that have ids but show no bound data. Slots 1 to 4 are views
        // found by their binding tags.
        sViewsWithIds.put(R.id.msg_icon, 5);
        sViewsWithIds.put(R.id.sys_comment_ll, 6);
    }
    
    
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.elveria.sheshu.widget.EmojiTextView mboundView4;

    public MessageItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root (0), the four bound text views (1 to 4) and the two id-only
        // views (5 and 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter list; the slot numbers
        // here do not run in order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.llMessage.setTag(null);
        // Slots 2 and 4 have no public field in the base class, so this class keeps them privately
        // for setText.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.elveria.sheshu.widget.EmojiTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit reserved for invalidate-all, and executeBindings accepts it
                // through its 0x5 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 and 5 are the ids the data-binding runtime uses for messageList and label. Any other
        // id returns false, so a caller can tell that the variable does not belong to this layout.
        if (39 == variableId) {
            setMessageList((com.elveria.sheshu.http.module.message.MessageListVO) variable);
        }
        else if (5 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String ArticleImgs) {
        // Stores the value only. It sets no dirty bit and makes no notify call, so a new label
        // alone does not cause a rebind.
        this.label = ArticleImgs;
    }
    @Override
    public void setMessageList(@Nullable com.elveria.sheshu.http.module.message.MessageListVO Vo) {
        this.messageList = Vo;
        synchronized(this) {
            // Setting bit 0x1 under the lock makes the next executeBindings recompute all four
            // texts. It has to happen before requestRebind schedules that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and clears them inside one lock, so a setter running during binding
        // sets fresh bits and gets a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageInfoCommentInfoContent = null;
        Date dateParserParseMessageListVOPushTimeDateParserParseMessageListVOPushTime = null;
        com.elveria.sheshu.http.response.message.MessageInfo messageListVO = null;
        java.lang.String messageInfoContent = null;
        java.lang.String massageListVOPushTime = null;
        java.lang.String messageInfoCommentInfoContentAppCoreUtilTimeFormatterFormatDateParserParseMessageListVOPushTime = null;
        com.elveria.sheshu.http.module.message.MessageListVO messageList = this.messageList;
        com.elveria.sheshu.http.module.message.MsgCommentVO messageListVOCommentInfo = null;
        java.lang.String title = null;

        // Mask 0x5 joins the messageList bit 0x1 and the invalidate bit 0x4. For example, after
        // setMessageList the flags are 0x1 and 0x1 & 0x5 is 1, so the block runs; a flags value of
        // only 0x2 would give 0 and skip it.
        if ((dirtyFlags & 0x5L) != 0) {



                // If messageList is null, every local stays null, and all four text views are
                // later set to null.
                if (messageList != null) {
                    // read messageList.pushTime
                    massageListVOPushTime = messageList.getPush_time();
                    // read messageList.title
                    title = messageList.getTitle();
                    // read messageList.from
                    messageListVO = messageList.getFrom();
                }
                // read DateParser.parse(messageList.pushTime)
                dateParserParseMessageListVOPushTimeDateParserParseMessageListVOPushTime = app.core.util.DateParser.parse(massageListVOPushTime);


                // The content text and the comment info both come from the sender object, so they
                // stay null when getFrom returns null.
                if (messageListVO != null) {
                    // read messageInfo.content
                    messageInfoContent = messageListVO.getContent();
                    // read messageInfo.commentInfo
                    messageListVOCommentInfo = messageListVO.getComment_info();
                }
                // read TimeFormatter.format(DateParser.parse(messageList.pushTime))
                messageInfoCommentInfoContentAppCoreUtilTimeFormatterFormatDateParserParseMessageListVOPushTime = app.client.core.util.TimeFormatter.format(dateParserParseMessageListVOPushTimeDateParserParseMessageListVOPushTime);


                // The comment text needs a third non-null link: messageList, then its sender, then
                // the comment info.
                if (messageListVOCommentInfo != null) {
                    // read messageInfo.commentInfo.content
                    messageInfoCommentInfoContent = messageListVOCommentInfo.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Slot 2 shows the formatted push time and slot 4 the comment content. The title and
            // content fields show the matching strings from messageList.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageInfoCommentInfoContentAppCoreUtilTimeFormatterFormatDateParserParseMessageListVOPushTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, messageInfoCommentInfoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, messageInfoContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageList
        flag 1 (0x2L): label
        flag 2 (0x4L): null
    flag mapping end*/
}
