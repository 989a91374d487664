package com.elveria.sheshu.widget.textutillib.listener;

/** Told when the user types the start of a mention ("@") or of a topic ("#") in a rich edit text. */
public interface OnEditTextUtilJumpListener {

    void notifyAt();

    void notifyTopic();
}
