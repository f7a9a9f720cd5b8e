package app.dialog;

/**
 * The host of the privacy notice: told when the user confirms the notice.
 */
public interface PrivacyDialogCallback {
    /**
     * PrivacyDisagreeListener casts its host to SplashActivity.PrivacyHandler, so other
     * implementations fail there.
     */
    void onConfirm();
}
