package app.core.common.util.avatar;

/** Told when a DiscussionAvatarView starts and ends sliding a new avatar into its row. */
public interface AvatarAnimationListener {

    void onAnimationStart();

    void onAnimationEnd();
}
