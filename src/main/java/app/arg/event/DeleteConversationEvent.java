package app.arg.event;

/**
 * Posted when a group conversation was left or dissolved; open chats close and conversation lists
 * reload.
 */
public class DeleteConversationEvent {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
