package app.core.main.dialog;

import androidx.fragment.app.FragmentManager;

import app.session.UserSession;
import app.user.ui.ProtocolDialogFragment;

/**
 * Dialogs the login screen opens by their purpose.
 */
public final class DialogHelper {

    private static final String TAG_AGREEMENT = "agreement";

    private DialogHelper() {
    }

    /**
     * Shows the user agreement and privacy policy (the consent dialog) again, for reading from the
     * agreement line under the login form; the choice made in it is stored as the consent. Not
     * shown a second time while it is open.
     */
    public static void show(FragmentManager manager) {
        if (manager.isStateSaved() || manager.findFragmentByTag(TAG_AGREEMENT) != null) {
            return;
        }
        ProtocolDialogFragment.newInstance()
                .setListener(UserSession::setAgreed)
                .show(manager, TAG_AGREEMENT);
    }
}
