/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): the in-memory IM server, shared by every user of this process. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Users, their conversations, group state and message history. Every operation runs under LOCK;
 * the conversation changes an operation makes are collected and sent out by flush() at its end.
 */
final class IMStore {
    static final Object LOCK = new Object();
    static final String C2C_PREFIX = "c2c_";
    static final String GROUP_PREFIX = "group_";

    static final class UserState {
        String nickName = "";
        String faceUrl = "";
        final Map<String, ConvState> convs = new HashMap<>();
        /** Conversation ID -> last sequence number hidden from history by deleteConversation. */
        final Map<String, Long> cleared = new HashMap<>();
        long reportedTotal;
    }

    static final class ConvState {
        final String id;
        final int type;
        final String peer;
        int unread;
        V2TIMMessage last;
        long readSeq;
        long order;

        ConvState(String id, int type, String peer) {
            this.id = id;
            this.type = type;
            this.peer = peer;
        }
    }

    static final Map<String, UserState> USERS = new HashMap<>();
    static final Map<String, IMGroups.GroupState> GROUPS = new LinkedHashMap<>();
    private static final Map<String, List<V2TIMMessage>> HISTORY = new HashMap<>();
    /** User -> (conversation ID -> created by this operation); an empty map: only the total may have changed. */
    private static final Map<String, Map<String, Boolean>> TOUCHED = new LinkedHashMap<>();
    /**
     * This stub keeps one sequence counter for all groups and chats, and each sent message takes
     * the next value. The real SDK instead numbers group messages separately within each group.
     */
    static long lastSeq;

    private IMStore() {
    }

    static UserState user(String userID) {
        return USERS.computeIfAbsent(userID, id -> new UserState());
    }

    static String nickNameOf(String userID) {
        synchronized (LOCK) {
            UserState u = USERS.get(userID);
            return u == null ? "" : u.nickName;
        }
    }

    static String faceUrlOf(String userID) {
        synchronized (LOCK) {
            UserState u = USERS.get(userID);
            return u == null ? "" : u.faceUrl;
        }
    }

    static void setProfile(String userID, String nickName, String faceUrl) {
        synchronized (LOCK) {
            UserState u = user(userID);
            u.nickName = nickName == null ? "" : nickName;
            u.faceUrl = faceUrl == null ? "" : faceUrl;
        }
    }

    /** The user's conversation, created (and reported as new) if missing. */
    static ConvState conv(String userID, int type, String peer) {
        String id = (type == V2TIMConversation.V2TIM_C2C ? C2C_PREFIX : GROUP_PREFIX) + peer;
        UserState u = user(userID);
        ConvState c = u.convs.get(id);
        if (c == null) {
            c = new ConvState(id, type, peer);
            c.order = lastSeq;
            u.convs.put(id, c);
            touch(userID, id, true);
        } else {
            touch(userID, id, false);
        }
        return c;
    }

    static void touch(String userID, String convID, boolean created) {
        Map<String, Boolean> convs = TOUCHED.computeIfAbsent(userID, k -> new LinkedHashMap<>());
        if (convID != null) convs.merge(convID, created, (a, b) -> a || b);
    }

    /** Sends out the conversation changes collected since the last flush. */
    static void flush() {
        for (Map.Entry<String, Map<String, Boolean>> e : TOUCHED.entrySet()) {
            String userID = e.getKey();
            UserState u = user(userID);
            List<V2TIMConversation> created = new ArrayList<>();
            List<V2TIMConversation> changed = new ArrayList<>();
            for (Map.Entry<String, Boolean> c : e.getValue().entrySet()) {
                ConvState cs = u.convs.get(c.getKey());
                if (cs != null) (c.getValue() ? created : changed).add(snapshot(userID, cs));
            }
            long total = total(u);
            Long totalChange = total != u.reportedTotal ? total : null;
            u.reportedTotal = total;
            V2TIMManager.getInstance().dispatchConversations(userID, created, changed, totalChange);
        }
        TOUCHED.clear();
    }

    static long total(UserState u) {
        long total = 0;
        for (ConvState c : u.convs.values()) total += c.unread;
        return total;
    }

    static V2TIMConversation snapshot(String userID, ConvState c) {
        String showName;
        String faceUrl;
        String groupType = null;
        int recvOpt = 0;
        if (c.type == V2TIMConversation.V2TIM_C2C) {
            UserState peer = USERS.get(c.peer);
            showName = peer == null || peer.nickName.isEmpty() ? c.peer : peer.nickName;
            faceUrl = peer == null ? "" : peer.faceUrl;
        } else {
            IMGroups.GroupState g = GROUPS.get(c.peer);
            showName = g == null ? c.peer : g.name;
            faceUrl = g == null ? "" : g.faceUrl;
            groupType = g == null ? null : g.type;
            IMGroups.MemberState m = g == null ? null : g.members.get(userID);
            recvOpt = m == null ? 0 : m.recvOpt;
        }
        V2TIMMessage last = c.last == null ? null : c.last.viewFor(userID, c.last.getSeq() <= c.readSeq);
        return new V2TIMConversation(c.id, c.type, c.peer, groupType, showName, faceUrl, recvOpt, c.unread, last);
    }

    /** Called once the session belongs to userID: reports all its conversations and its unread total. */
    static void onLogin(String userID) {
        synchronized (LOCK) {
            UserState u = user(userID);
            List<V2TIMConversation> all = new ArrayList<>();
            for (ConvState c : sorted(u)) all.add(snapshot(userID, c));
            u.reportedTotal = total(u);
            V2TIMManager.getInstance().dispatchConversations(userID, all, Collections.emptyList(), u.reportedTotal);
        }
    }

    private static List<ConvState> sorted(UserState u) {
        List<ConvState> list = new ArrayList<>(u.convs.values());
        list.sort((a, b) -> a.order != b.order ? Long.compare(b.order, a.order) : a.id.compareTo(b.id));
        return list;
    }

    static V2TIMConversationResult conversationList(String userID, long nextSeq, int count) throws IMException {
        if (count <= 0 || nextSeq < 0) throw IMException.invalid("count must be positive and nextSeq not negative");
        synchronized (LOCK) {
            List<ConvState> all = sorted(user(userID));
            int from = (int) Math.min(nextSeq, all.size());
            int to = Math.min(from + count, all.size());
            List<V2TIMConversation> page = new ArrayList<>();
            for (ConvState c : all.subList(from, to)) page.add(snapshot(userID, c));
            return new V2TIMConversationResult(to, to >= all.size(), page);
        }
    }

    /** An existing conversation, or an empty one for a valid ID that has no messages yet. */
    static V2TIMConversation conversation(String userID, String convID) throws IMException {
        synchronized (LOCK) {
            ConvState c = user(userID).convs.get(convID);
            if (c != null) return snapshot(userID, c);
            if (convID != null && convID.startsWith(C2C_PREFIX) && convID.length() > C2C_PREFIX.length()) {
                return snapshot(userID, new ConvState(convID, V2TIMConversation.V2TIM_C2C, convID.substring(C2C_PREFIX.length())));
            }
            if (convID != null && convID.startsWith(GROUP_PREFIX)) {
                String groupID = convID.substring(GROUP_PREFIX.length());
                IMGroups.requireGroup(groupID);
                return snapshot(userID, new ConvState(convID, V2TIMConversation.V2TIM_GROUP, groupID));
            }
            throw IMException.invalid("conversation ID must be c2c_<userID> or group_<groupID>: " + convID);
        }
    }

    /** Removes the conversation from the user's list and hides its messages so far from the user's history. */
    static void deleteConversation(String userID, String convID) throws IMException {
        if (convID == null || convID.isEmpty()) throw IMException.invalid("conversation ID is empty");
        synchronized (LOCK) {
            UserState u = user(userID);
            u.convs.remove(convID);
            u.cleared.put(convID, lastSeq);
            touch(userID, null, false);
            flush();
        }
    }

    static void markRead(String userID, int type, String peer) throws IMException {
        if (peer == null || peer.isEmpty()) throw IMException.invalid("user or group ID is empty");
        synchronized (LOCK) {
            String id = (type == V2TIMConversation.V2TIM_C2C ? C2C_PREFIX : GROUP_PREFIX) + peer;
            ConvState c = user(userID).convs.get(id);
            if (c == null) return;
            c.readSeq = lastSeq;
            if (c.unread > 0) {
                c.unread = 0;
                touch(userID, id, false);
                flush();
            }
        }
    }

    /** Stores and delivers a message; it is stamped in place and returned as the sender sees it. */
    static V2TIMMessage send(String sender, V2TIMMessage msg, String receiver, String groupID, int priority,
                             V2TIMOfflinePushInfo pushInfo) throws IMException {
        if (sender == null || sender.isEmpty()) throw IMException.invalid("sender is empty");
        if (msg == null) throw IMException.invalid("message is null");
        boolean toGroup = groupID != null && !groupID.isEmpty();
        if (!toGroup && (receiver == null || receiver.isEmpty())) throw IMException.invalid("receiver and groupID are both empty");
        synchronized (LOCK) {
            if (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) throw IMException.invalid("message was already sent");
            IMGroups.GroupState g = null;
            if (toGroup) {
                g = IMGroups.requireGroup(groupID);
                IMGroups.requireMember(g, sender);
            }
            msg.stamp(++lastSeq, sender, receiver, toGroup ? groupID : null, priority, pushInfo);
            V2TIMMessage stored = msg.viewFor(null, false);
            try {
                if (toGroup) {
                    history(GROUP_PREFIX + groupID).add(stored);
                    for (Map.Entry<String, IMGroups.MemberState> m : g.members.entrySet()) {
                        boolean own = m.getKey().equals(sender);
                        if (!own && m.getValue().recvOpt == V2TIMMessage.V2TIM_NOT_RECEIVE_MESSAGE) continue;
                        deliver(m.getKey(), V2TIMConversation.V2TIM_GROUP, groupID, stored, !own);
                    }
                } else {
                    history(c2cKey(sender, receiver)).add(stored);
                    deliver(sender, V2TIMConversation.V2TIM_C2C, receiver, stored, false);
                    if (!receiver.equals(sender)) deliver(receiver, V2TIMConversation.V2TIM_C2C, sender, stored, true);
                }
            } finally {
                flush();
            }
            V2TIMManager.getInstance().log(V2TIMSDKConfig.V2TIM_LOG_DEBUG,
                    "sent " + msg.getMsgID() + " from " + sender + " to " + (toGroup ? "group " + groupID : receiver));
            return msg;
        }
    }

    private static void deliver(String userID, int type, String peer, V2TIMMessage stored, boolean incoming) {
        ConvState c = conv(userID, type, peer);
        c.last = stored;
        c.order = stored.getSeq();
        if (incoming) {
            c.unread++;
            V2TIMManager.getInstance().dispatchNewMessage(userID, stored.viewFor(userID, false));
        }
    }

    /**
     * Puts a group notice into the group's history and the conversation of every member and of each
     * user it names (one who quit or was removed learns it too), without unread, and delivers it as a new message.
     */
    static void addTips(IMGroups.GroupState g, V2TIMMessage tips, List<String> named) {
        history(GROUP_PREFIX + g.id).add(tips);
        LinkedHashSet<String> audience = new LinkedHashSet<>(g.members.keySet());
        audience.addAll(named);
        for (String member : audience) {
            ConvState c = conv(member, V2TIMConversation.V2TIM_GROUP, g.id);
            c.last = tips;
            c.order = tips.getSeq();
            if (c.unread == 0) c.readSeq = tips.getSeq();
            V2TIMManager.getInstance().dispatchNewMessage(member, tips.viewFor(member, false));
        }
    }

    /** Messages of a conversation, newest first, older than lastMsg when it is given. */
    static List<V2TIMMessage> history(String userID, int type, String peer, int count, V2TIMMessage lastMsg)
            throws IMException {
        if (peer == null || peer.isEmpty() || count <= 0) throw IMException.invalid("empty ID or count not positive");
        synchronized (LOCK) {
            String convID;
            String key;
            if (type == V2TIMConversation.V2TIM_GROUP) {
                IMGroups.requireMember(IMGroups.requireGroup(peer), userID);
                convID = GROUP_PREFIX + peer;
                key = convID;
            } else {
                convID = C2C_PREFIX + peer;
                key = c2cKey(userID, peer);
            }
            UserState u = user(userID);
            long hiddenUpTo = u.cleared.getOrDefault(convID, 0L);
            ConvState c = u.convs.get(convID);
            long readSeq = c == null ? 0 : c.readSeq;
            List<V2TIMMessage> all = HISTORY.getOrDefault(key, Collections.emptyList());
            List<V2TIMMessage> page = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
                V2TIMMessage m = all.get(i);
                if (m.getSeq() <= hiddenUpTo) break;
                if (lastMsg != null && m.getSeq() >= lastMsg.getSeq()) continue;
                page.add(m.viewFor(userID, m.getSeq() <= readSeq));
            }
            return page;
        }
    }

    private static List<V2TIMMessage> history(String key) {
        return HISTORY.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static String c2cKey(String a, String b) {
        return a.compareTo(b) <= 0 ? C2C_PREFIX + a + "|" + b : C2C_PREFIX + b + "|" + a;
    }

    static void reset() {
        synchronized (LOCK) {
            USERS.clear();
            GROUPS.clear();
            HISTORY.clear();
            TOUCHED.clear();
            lastSeq = 0;
        }
    }
}
