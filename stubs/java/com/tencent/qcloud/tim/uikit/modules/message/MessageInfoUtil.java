/** Stand-in for Tencent TUIKit (a customised fork no registry serves): builds MessageInfos to send and turns received SDK messages into MessageInfos. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.message.GroupTipsElement;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Send a built message with V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), ...). */
public class MessageInfoUtil {
    private MessageInfoUtil() {
    }

    public static MessageInfo buildTextMessage(String text) {
        return TIMMessage2MessageInfo(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static MessageInfo buildImageMessage(String imagePath) {
        return TIMMessage2MessageInfo(V2TIMManager.getMessageManager().createImageMessage(imagePath));
    }

    /** data is sent as UTF-8 bytes. */
    public static MessageInfo buildCustomMessage(String data) {
        byte[] bytes = data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
        return TIMMessage2MessageInfo(V2TIMManager.getMessageManager().createCustomMessage(bytes));
    }

    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage message) {
        // This stub gives null only for a null message, unlike TUIKit, which also gives null for a
        // deleted message or one with no element.
        if (message == null) return null;
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(message.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setDataPath(message.getImageElem().getPath());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem custom = message.getCustomElem();
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra(new String(custom.getData(), StandardCharsets.UTF_8));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                info.setMsgType(MessageInfo.MSG_TYPE_GROUP_TIPS);
                info.setExtra(tipsText(message.getGroupTipsElem()));
                break;
            // Here sound, video, file, face, location and other elements all become group tips
            // with no text, unlike TUIKit, which builds a message type of their own for each.
            default:
                info.setMsgType(MessageInfo.MSG_TYPE_GROUP_TIPS);
                break;
        }
        return info;
    }

    /** The words of a group notice, people by their nickname (by user ID without one). */
    private static String tipsText(V2TIMGroupTipsElem tips) {
        String op = name(tips.getOpMember());
        List<String> names = new ArrayList<>();
        for (V2TIMGroupMemberInfo member : tips.getMemberList()) names.add(name(member));
        String members = String.join("、", names);
        switch (tips.getType()) {
            case GroupTipsElement.TIPS_TYPE_CREATE:
                return op + " 创建了群聊";
            case GroupTipsElement.TIPS_TYPE_JOIN:
                return members + " 加入了群聊";
            case GroupTipsElement.TIPS_TYPE_INVITE:
                return op + " 邀请 " + members + " 加入了群聊";
            case GroupTipsElement.TIPS_TYPE_QUIT:
                return op + " 退出了群聊";
            case GroupTipsElement.TIPS_TYPE_KICKED:
                return members + " 被 " + op + " 移出了群聊";
            default:
                return "";
        }
    }

    private static String name(V2TIMGroupMemberInfo member) {
        return member.getNickName() == null || member.getNickName().isEmpty() ? member.getUserID() : member.getNickName();
    }

    public static List<MessageInfo> TIMMessages2MessageInfos(List<V2TIMMessage> messages) {
        List<MessageInfo> infos = new ArrayList<>();
        if (messages == null) return infos;
        for (V2TIMMessage message : messages) {
            MessageInfo info = TIMMessage2MessageInfo(message);
            if (info != null) infos.add(info);
        }
        return infos;
    }
}
