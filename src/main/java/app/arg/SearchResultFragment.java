package app.arg;

import app.client.core.feature.im.ChatFragment;

/**
 * ChatActivity's page for a group chat that is neither a public group nor an "ags_a" / "ags_b"
 * game group: the plain group conversation of the ChatInfo in the "im_info" argument (history,
 * new messages, sending, read marks), with no extra title-bar action.
 */
public class SearchResultFragment extends ChatFragment {
}
