package app.dialog;

import android.animation.Animator;
import android.view.View;

import i.k.b;
import n.a.a.u;

public final class DialogAnimator implements u.a {
    public Animator inAnim(View view) {
        return b.a(view);
    }

    public Animator outAnim(View view) {
        return b.b(view);
    }
}
