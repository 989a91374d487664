/** Stand-in for hjq base's AnimAction (not served by Maven Central): window animation styles for dialogs. */
package com.hjq.base.action;

public interface AnimAction {

    /** The platform's dialog enter/exit animation. */
    int ANIM_STYLE = android.R.style.Animation_Dialog;
}
