package app.message.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveria.sheshu.http.module.UserInfoVO;
import com.elveria.sheshu.http.module.message.MessageListVO;
import com.elveria.sheshu.http.response.message.MessageInfo;

import java.util.Date;

import app.client.core.util.TimeFormatter;
import app.core.util.DateParser;
import app.util.ImageLoader;

/**
 * What the message lists' rows show alike: the sender's avatar and name, the time of a message,
 * and a picture given as a URL or, for a deleted or rejected post, as a drawable resource id
 * written as a number (the lists' adapters write {@code R.drawable.x.toString()}).
 */
public final class MessageRows {

    private MessageRows() {
    }

    /** The user a message is from, or null. */
    public static UserInfoVO sender(MessageListVO message) {
        MessageInfo from = message == null ? null : message.getFrom();
        return from == null ? null : from.getUser_info();
    }

    /** The sender's avatar (a grey circle without one) and name. */
    public static void showSender(MessageListVO message, ImageView avatar, TextView name) {
        UserInfoVO user = sender(message);
        if (avatar != null) ImageLoader.loadAvatar(avatar, user == null ? null : user.getAvatar_url());
        if (name != null) name.setText(user == null ? null : user.getUsername());
    }

    /** The message's time as the lists show it ("刚刚", "3分钟前", ...); empty when it has none. */
    public static String time(MessageListVO message) {
        Date date = message == null ? null : DateParser.parse(message.getPush_time());
        return date == null ? "" : TimeFormatter.format(date);
    }

    /** A picture URL, or a drawable resource id written as a number; nothing hides the view. */
    public static void showImage(ImageView view, String image) {
        if (view == null) return;
        if (TextUtils.isEmpty(image)) {
            view.setImageDrawable(null);
            view.setVisibility(android.view.View.GONE);
            return;
        }
        view.setVisibility(android.view.View.VISIBLE);
        if (image.matches("\\d+")) {
            view.setImageResource(Integer.parseInt(image));
        } else {
            ImageLoader.load(view, image);
        }
    }
}
