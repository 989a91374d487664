/** Stand-in for Tencent TUIKit (a customised fork no registry serves): a group screen told about member changes of the logged-in user's groups. */
package com.tencent.qcloud.tim.uikit;

public interface ITUIKitImpl {
    void onMemberEnter();

    void onMemberLeave();

    void onMemberInvited();

    void onMemberKicked();

    /** Called when a group's profile (name, notice ...) changed, to read group and members again. */
    void loadMembers();
}
