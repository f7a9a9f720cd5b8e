package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

/**
 * Stand-in for the callback interfaces of the popup-layer library the app was built with (a dialog
 * shown as a layer over the activity). Written from the app's own callers.
 */
public final class DialogCallbacks {
    private DialogCallbacks() {
    }

    /** Animators for the dialog content: run when the dialog shows and when it dismisses. */
    public interface Anim {
        Animator inAnim(View content);

        Animator outAnim(View content);
    }

    /** Fills the content views once the layout is inflated. */
    public interface Binder {
        void bindViews(DialogBuilder dialog);
    }

    /** A click on a view of the dialog's content. */
    public interface OnDialogClickListener {
        void onClick(DialogBuilder dialog, View view);
    }

    /** Told when the dialog has been shown and when it has been dismissed. */
    public interface OnVisibleChangeListener {
        void onShow(DialogBuilder dialog);

        void onDismiss(DialogBuilder dialog);
    }
}
