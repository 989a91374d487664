/*
 * Binds reply entries into reply rows and sends taps on four views to a single ReplyClickListener
 * with the item and its layout position at tap time. No callback runs while the listener is null.
 */
package app.map.select.adapter;

import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMessageVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding.MapMessageReplyItemBinding;

public class ReplyAdapter extends BaseQuickAdapter<MapMessageVo, BaseDataBindingHolder<MapMessageReplyItemBinding>> {

    private ReplyClickListener listener;

    public ReplyAdapter() {
        super(R.layout.item_map_message_reply);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseDataBindingHolder<MapMessageReplyItemBinding> holder, MapMessageVo item) {
        MapMessageReplyItemBinding messageListItemBinding = holder.getDataBinding();

        messageListItemBinding.setMessage(item);

        messageListItemBinding.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it reflects moves made after the row
                    // was bound.
                    listener.onReply(item, holder.getLayoutPosition());
                }
            }
        });

        // A tap on the comment view reports onViewChildren.
        messageListItemBinding.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewChildren(item, holder.getLayoutPosition());
                }
            }
        });

        // A tap on ivHead reports onLike.
        messageListItemBinding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLike(item, holder.getLayoutPosition());
                }
            }
        });

        // A tap on the more view reports onDelete.
        messageListItemBinding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(item, holder.getLayoutPosition());
                }
            }
        });
    }



    public void setListener(ReplyClickListener onReplyClick) {
        this.listener = onReplyClick;
    }

    /**
     * Has the same four callbacks as MapMessageAdapter.MessageClickListener but is a separate
     * type, so an implementation of one interface cannot be passed to the other adapter.
     */
    public interface ReplyClickListener {
        void onReply(MapMessageVo effectBeanU, int pos);
        void onLike(MapMessageVo effectBeanU, int pos);
        void onDelete(MapMessageVo effectBeanU, int pos);
        void onViewChildren(MapMessageVo effectBeanU, int pos);
    }
}
