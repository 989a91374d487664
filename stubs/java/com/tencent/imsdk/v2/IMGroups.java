/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): group operations of the in-memory IM server. */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.GroupTipsElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Consumer;

/** Groups with owner, members and profile. Runs under IMStore.LOCK like the rest of the store. */
final class IMGroups {
    static final String WORK = "Work";
    static final String PUBLIC = "Public";
    static final String MEETING = "Meeting";
    static final String AVCHATROOM = "AVChatRoom";
    private static final int MEMBER_PAGE = 100;
    private static final int FILTER_OWNER = 1;
    private static final int FILTER_ADMIN = 2;
    private static final int FILTER_COMMON = 4;

    static final class GroupState {
        final String id;
        final String type;
        final String owner;
        final long createTime;
        String name;
        String notification = "";
        String introduction = "";
        String faceUrl = "";
        final LinkedHashMap<String, MemberState> members = new LinkedHashMap<>();

        GroupState(String id, String type, String owner, String name) {
            this.id = id;
            this.type = type;
            this.owner = owner;
            this.name = name;
            // Creation and join times come from this device's clock, in seconds. In the SDK these
            // times come from the IM server.
            this.createTime = System.currentTimeMillis() / 1000;
        }
    }

    static final class MemberState {
        final int role;
        final long joinTime = System.currentTimeMillis() / 1000;
        int recvOpt = V2TIMMessage.V2TIM_RECEIVE_MESSAGE;

        MemberState(int role) {
            this.role = role;
        }
    }

    private static long generatedIds;

    private IMGroups() {
    }

    static GroupState requireGroup(String groupID) throws IMException {
        GroupState g = groupID == null ? null : IMStore.GROUPS.get(groupID);
        if (g == null) throw new IMException(IMException.ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
        return g;
    }

    static MemberState requireMember(GroupState g, String userID) throws IMException {
        MemberState m = g.members.get(userID);
        if (m == null) throw new IMException(IMException.ERR_NO_PERMISSION, userID + " is not a member of " + g.id);
        return m;
    }

    private static void requireManager(GroupState g, String userID) throws IMException {
        if (requireMember(g, userID).role < V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
            throw new IMException(IMException.ERR_NO_PERMISSION, userID + " is neither owner nor admin of " + g.id);
        }
    }

    /** Creates a group owned by owner; an empty groupID gets one generated. Returns the group ID. */
    static String create(String owner, String type, String groupID, String name, Collection<String> others)
            throws IMException {
        if (!Arrays.asList(WORK, PUBLIC, MEETING, AVCHATROOM).contains(type)) throw IMException.invalid("unknown group type " + type);
        if (name == null || name.isEmpty()) throw IMException.invalid("group name is empty");
        synchronized (IMStore.LOCK) {
            // Generated IDs are the fixed prefix plus a counter that starts again at 1 in each
            // process, so the first two are @TGS#1 and @TGS#2. The Tencent service assigns its own
            // group IDs rather than a running count.
            String id = groupID == null || groupID.isEmpty() ? "@TGS#" + (++generatedIds) : groupID;
            if (IMStore.GROUPS.containsKey(id)) throw new IMException(IMException.ERR_GROUP_ID_IN_USE, "group ID in use: " + id);
            GroupState g = new GroupState(id, type, owner, name);
            g.members.put(owner, new MemberState(V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER));
            if (others != null) {
                for (String user : others) {
                    if (user != null && !user.isEmpty()) g.members.putIfAbsent(user, new MemberState(V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER));
                }
            }
            IMStore.GROUPS.put(id, g);
            tips(g, GroupTipsElement.TIPS_TYPE_CREATE, owner, new ArrayList<>(g.members.keySet()));
            return id;
        }
    }

    static void join(String userID, String groupID) throws IMException {
        synchronized (IMStore.LOCK) {
            GroupState g = requireGroup(groupID);
            if (g.members.containsKey(userID)) throw new IMException(IMException.ERR_ALREADY_MEMBER, userID + " is already in " + groupID);
            if (WORK.equals(g.type)) throw new IMException(IMException.ERR_NO_PERMISSION, "a Work group takes members by invitation only");
            g.members.put(userID, new MemberState(V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER));
            tips(g, GroupTipsElement.TIPS_TYPE_JOIN, userID, List.of(userID));
            List<V2TIMGroupMemberInfo> entered = List.of(memberInfo(g, userID));
            fire(g.members.keySet(), l -> l.onMemberEnter(groupID, entered));
        }
    }

    static void quit(String userID, String groupID) throws IMException {
        synchronized (IMStore.LOCK) {
            GroupState g = requireGroup(groupID);
            requireMember(g, userID);
            if (userID.equals(g.owner)) throw new IMException(IMException.ERR_OWNER_CANNOT_QUIT, "the owner cannot quit; dismiss the group instead");
            V2TIMGroupMemberInfo left = memberInfo(g, userID);
            g.members.remove(userID);
            tips(g, GroupTipsElement.TIPS_TYPE_QUIT, userID, List.of(userID));
            fire(g.members.keySet(), l -> l.onMemberLeave(groupID, left));
        }
    }

    /** Dismisses the group; userID null means the app's server does it. Members keep their conversations. */
    static void dismiss(String userID, String groupID) throws IMException {
        synchronized (IMStore.LOCK) {
            GroupState g = requireGroup(groupID);
            if (userID != null && !userID.equals(g.owner)) throw new IMException(IMException.ERR_NO_PERMISSION, "only the owner may dismiss " + groupID);
            V2TIMGroupMemberInfo op = memberInfo(g, userID == null ? g.owner : userID);
            IMStore.GROUPS.remove(groupID);
            fire(new ArrayList<>(g.members.keySet()), l -> l.onGroupDismissed(groupID, op));
        }
    }

    static List<V2TIMGroupMemberOperationResult> invite(String userID, String groupID, List<String> users) throws IMException {
        if (users == null || users.isEmpty()) throw IMException.invalid("no users to invite");
        synchronized (IMStore.LOCK) {
            GroupState g = requireGroup(groupID);
            requireMember(g, userID);
            List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
            List<String> added = new ArrayList<>();
            for (String user : users) {
                int result;
                if (user == null || user.isEmpty()) {
                    result = V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL;
                } else if (g.members.containsKey(user)) {
                    result = V2TIMGroupMemberOperationResult.OPERATION_RESULT_INVALID;
                } else {
                    g.members.put(user, new MemberState(V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER));
                    added.add(user);
                    result = V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC;
                }
                results.add(new V2TIMGroupMemberOperationResult(user, result));
            }
            if (!added.isEmpty()) {
                tips(g, GroupTipsElement.TIPS_TYPE_INVITE, userID, added);
                V2TIMGroupMemberInfo op = memberInfo(g, userID);
                List<V2TIMGroupMemberInfo> infos = new ArrayList<>();
                for (String user : added) infos.add(memberInfo(g, user));
                fire(g.members.keySet(), l -> l.onMemberInvited(groupID, op, infos));
            }
            return results;
        }
    }

    static List<V2TIMGroupMemberOperationResult> kick(String userID, String groupID, List<String> users) throws IMException {
        if (users == null || users.isEmpty()) throw IMException.invalid("no users to kick");
        synchronized (IMStore.LOCK) {
            GroupState g = requireGroup(groupID);
            requireManager(g, userID);
            List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
            List<String> kicked = new ArrayList<>();
            List<V2TIMGroupMemberInfo> infos = new ArrayList<>();
            for (String user : users) {
                int result;
                if (user == null || user.equals(g.owner)) {
                    result = V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL;
                } else if (!g.members.containsKey(user)) {
                    result = V2TIMGroupMemberOperationResult.OPERATION_RESULT_INVALID;
                } else {
                    infos.add(memberInfo(g, user));
                    g.members.remove(user);
                    kicked.add(user);
                    result = V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC;
                }
                results.add(new V2TIMGroupMemberOperationResult(user, result));
            }
            if (!kicked.isEmpty()) {
                tips(g, GroupTipsElement.TIPS_TYPE_KICKED, userID, kicked);
                V2TIMGroupMemberInfo op = memberInfo(g, userID);
                List<String> audience = new ArrayList<>(g.members.keySet());
                audience.addAll(kicked);
                fire(audience, l -> l.onMemberKicked(groupID, op, infos));
            }
            return results;
        }
    }

    /** Applies the non-null name, notification, introduction and face; a Work group lets any member do it. */
    static void setInfo(String userID, V2TIMGroupInfo info) throws IMException {
        if (info == null) throw IMException.invalid("group info is null");
        synchronized (IMStore.LOCK) {
            GroupState g = requireGroup(info.getGroupID());
            if (WORK.equals(g.type)) requireMember(g, userID);
            else requireManager(g, userID);
            if (info.getGroupName() != null) g.name = info.getGroupName();
            if (info.getNotification() != null) g.notification = info.getNotification();
            if (info.getIntroduction() != null) g.introduction = info.getIntroduction();
            if (info.getFaceUrl() != null) g.faceUrl = info.getFaceUrl();
            for (String member : g.members.keySet()) {
                if (IMStore.user(member).convs.containsKey(IMStore.GROUP_PREFIX + g.id)) IMStore.touch(member, IMStore.GROUP_PREFIX + g.id, false);
            }
            IMStore.flush();
            fire(g.members.keySet(), l -> l.onGroupInfoChanged(g.id));
        }
    }

    static List<V2TIMGroupInfoResult> infos(String userID, List<String> groupIDs) throws IMException {
        if (groupIDs == null) throw IMException.invalid("group ID list is null");
        synchronized (IMStore.LOCK) {
            List<V2TIMGroupInfoResult> results = new ArrayList<>();
            for (String id : groupIDs) {
                GroupState g = id == null ? null : IMStore.GROUPS.get(id);
                if (g == null) results.add(new V2TIMGroupInfoResult(IMException.ERR_GROUP_NOT_FOUND, "group not found: " + id, null));
                else results.add(new V2TIMGroupInfoResult(0, "", info(g, userID)));
            }
            return results;
        }
    }

    static List<V2TIMGroupInfo> joined(String userID) {
        synchronized (IMStore.LOCK) {
            List<V2TIMGroupInfo> list = new ArrayList<>();
            for (GroupState g : IMStore.GROUPS.values()) {
                if (g.members.containsKey(userID)) list.add(info(g, userID));
            }
            return list;
        }
    }

    static V2TIMGroupInfo info(GroupState g, String userID) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(g.id);
        info.setGroupType(g.type);
        info.setGroupName(g.name);
        info.setNotification(g.notification);
        info.setIntroduction(g.introduction);
        info.setFaceUrl(g.faceUrl);
        MemberState m = g.members.get(userID);
        info.fill(g.owner, g.createTime, g.members.size(), m == null ? 0 : m.recvOpt);
        return info;
    }

    /** filter: 0 all, 1 owner, 2 admins, 4 ordinary members; pages of 100, nextSeq 0 on the last. */
    static V2TIMGroupMemberInfoResult members(String userID, String groupID, int filter, long nextSeq) throws IMException {
        if (nextSeq < 0) throw IMException.invalid("nextSeq is negative");
        synchronized (IMStore.LOCK) {
            GroupState g = requireGroup(groupID);
            requireMember(g, userID);
            List<V2TIMGroupMemberFullInfo> all = new ArrayList<>();
            for (String user : g.members.keySet()) {
                V2TIMGroupMemberFullInfo info = memberInfo(g, user);
                if (filter == 0 || (filter & roleFilter(info.role)) != 0) all.add(info);
            }
            // In this stub nextSeq is only an index into the filtered member list. A value past
            // the end therefore gives an empty page with nextSeq 0. The SDK treats nextSeq as an
            // opaque cursor handed back by the previous call.
            int from = (int) Math.min(nextSeq, all.size());
            int to = Math.min(from + MEMBER_PAGE, all.size());
            return new V2TIMGroupMemberInfoResult(to < all.size() ? to : 0, all.subList(from, to));
        }
    }

    private static int roleFilter(int role) {
        if (role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) return FILTER_OWNER;
        if (role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) return FILTER_ADMIN;
        return FILTER_COMMON;
    }

    static void setRecvOpt(String userID, String groupID, int opt) throws IMException {
        if (opt < V2TIMMessage.V2TIM_RECEIVE_MESSAGE || opt > V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE) {
            throw IMException.invalid("unknown receive option " + opt);
        }
        synchronized (IMStore.LOCK) {
            GroupState g = requireGroup(groupID);
            requireMember(g, userID).recvOpt = opt;
            if (IMStore.user(userID).convs.containsKey(IMStore.GROUP_PREFIX + groupID)) {
                IMStore.touch(userID, IMStore.GROUP_PREFIX + groupID, false);
                IMStore.flush();
            }
        }
    }

    static void restCustomData(String groupID, byte[] data) throws IMException {
        synchronized (IMStore.LOCK) {
            GroupState g = requireGroup(groupID);
            byte[] copy = data == null ? new byte[0] : data.clone();
            fire(g.members.keySet(), l -> l.onReceiveRESTCustomData(groupID, copy.clone()));
        }
    }

    static V2TIMGroupMemberFullInfo memberInfo(GroupState g, String userID) {
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        info.userID = userID;
        info.nickName = IMStore.user(userID).nickName;
        info.faceUrl = IMStore.user(userID).faceUrl;
        MemberState m = g.members.get(userID);
        if (m != null) {
            info.role = m.role;
            info.joinTime = m.joinTime;
        }
        return info;
    }

    private static void tips(GroupState g, int tipsType, String opUser, List<String> users) {
        V2TIMMessage tips = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS, new GroupTipsElement(tipsType, opUser, users));
        tips.stamp(++IMStore.lastSeq, opUser, null, g.id, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, null);
        try {
            IMStore.addTips(g, tips.viewFor(null, false), users);
        } finally {
            IMStore.flush();
        }
    }

    private static void fire(Collection<String> audience, Consumer<V2TIMGroupListener> event) {
        V2TIMManager.getInstance().dispatchGroupEvent(new ArrayList<>(audience), event);
    }
}
