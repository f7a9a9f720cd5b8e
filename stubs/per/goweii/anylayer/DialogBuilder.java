package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the popup-layer library the app was built with: a dialog shown as a layer added to
 * the activity's decor view (so it is part of the activity's own window), written from the app's
 * callers. show() inflates the content layout into a full-screen layer with the background colour,
 * places it with the gravity, runs the binders, binds the clicks and plays the in-animators. While
 * shown, the back key and the activity's back dispatcher dismiss it, or are swallowed when it is not
 * cancelable; a click on the background outside the content likewise. dismiss() plays the out-animators, removes the layer and reports onDismiss.
 */
public class DialogBuilder {
    private final Activity activity;
    private int layoutId;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnBackPressed = true;
    private int backgroundColor = Color.TRANSPARENT;
    private int gravity = Gravity.CENTER;
    private long animDuration = 300L;
    private DialogCallbacks.Anim contentAnim;
    private DialogCallbacks.OnVisibleChangeListener visibleChangeListener;
    private final List<DialogCallbacks.Binder> binders = new ArrayList<>();
    private final List<Click> clicks = new ArrayList<>();

    private FrameLayout layer;
    private View content;
    private boolean shown;
    private Animator running;
    private OnBackPressedCallback backCallback;

    public DialogBuilder(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        activity = (Activity) context;
    }

    public DialogBuilder contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogBuilder cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogBuilder cancelableOnBackPressed(boolean cancelable) {
        cancelableOnBackPressed = cancelable;
        return this;
    }

    public DialogBuilder backgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public DialogBuilder gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogBuilder animDuration(long duration) {
        animDuration = duration;
        return this;
    }

    public DialogBuilder contentAnim(DialogCallbacks.Anim anim) {
        contentAnim = anim;
        return this;
    }

    public DialogBuilder bindData(DialogCallbacks.Binder binder) {
        binders.add(binder);
        return this;
    }

    public DialogBuilder onVisibleChangeListener(DialogCallbacks.OnVisibleChangeListener listener) {
        visibleChangeListener = listener;
        return this;
    }

    /** A click on the view runs the listener; the dialog stays (the listener dismisses if it wants). */
    public DialogBuilder onClick(int id, DialogCallbacks.OnDialogClickListener listener) {
        return addClick(listener, false, id);
    }

    /** A click on any of the views runs the listener; the dialog stays. */
    public DialogBuilder onClick(DialogCallbacks.OnDialogClickListener listener, int id, int... more) {
        return addClick(listener, false, ids(id, more));
    }

    /** A click on the view dismisses the dialog, then runs the listener. */
    public DialogBuilder onClickToDismiss(int id, DialogCallbacks.OnDialogClickListener listener) {
        return addClick(listener, true, id);
    }

    /** A click on any of the views dismisses the dialog, then runs the listener if there is one. */
    public DialogBuilder onClickToDismiss(DialogCallbacks.OnDialogClickListener listener, int id, int... more) {
        return addClick(listener, true, ids(id, more));
    }

    public <V extends View> V getView(int id) {
        return content == null ? null : content.findViewById(id);
    }

    public boolean isShow() {
        return shown;
    }

    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        endRunning();
        layer = new FrameLayout(activity) {
            // The focused layer gets the back key before the activity, so activities that override
            // onBackPressed() also keep the cancel rule while the dialog shows.
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return super.dispatchKeyEvent(event);
                }
                if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnBackPressed) {
                    dismiss();
                }
                return true;
            }
        };
        layer.setFocusable(true);
        layer.setFocusableInTouchMode(true);
        layer.setBackground(new ColorDrawable(backgroundColor));
        layer.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        content = LayoutInflater.from(activity).inflate(layoutId, layer, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        // Touches on the content must not reach the background, which counts them as outside.
        content.setClickable(true);
        layer.addView(content);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.requestFocus();
        for (DialogCallbacks.Binder binder : binders) {
            binder.bindViews(this);
        }
        for (Click click : clicks) {
            bind(click);
        }
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (cancelableOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (visibleChangeListener != null) {
            visibleChangeListener.onShow(this);
        }
        play(true, null);
    }

    public void dismiss() {
        if (!shown) {
            return;
        }
        shown = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        endRunning();
        final FrameLayout removing = layer;
        play(false, () -> {
            ((ViewGroup) activity.getWindow().getDecorView()).removeView(removing);
            if (visibleChangeListener != null) {
                visibleChangeListener.onDismiss(this);
            }
        });
    }

    private void play(boolean in, Runnable end) {
        Animator background = ObjectAnimator.ofInt(layer.getBackground(), "alpha", in ? 0 : 255, in ? 255 : 0);
        AnimatorSet set = new AnimatorSet();
        if (contentAnim != null) {
            Animator forContent = in ? contentAnim.inAnim(content) : contentAnim.outAnim(content);
            set.playTogether(background, forContent);
        } else {
            set.play(background);
        }
        set.setDuration(animDuration);
        if (end != null) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (running == animation) {
                        running = null;
                    }
                    end.run();
                }
            });
        }
        running = set;
        set.start();
    }

    private void endRunning() {
        if (running != null) {
            Animator animator = running;
            running = null;
            animator.end();
        }
    }

    private DialogBuilder addClick(DialogCallbacks.OnDialogClickListener listener, boolean dismiss, int... ids) {
        Click click = new Click(listener, dismiss, ids);
        clicks.add(click);
        if (shown) {
            bind(click);
        }
        return this;
    }

    private void bind(Click click) {
        for (int id : click.ids) {
            View view = getView(id);
            if (view == null) {
                continue;
            }
            view.setOnClickListener(v -> {
                if (!shown) {
                    return;
                }
                if (click.dismiss) {
                    dismiss();
                }
                if (click.listener != null) {
                    click.listener.onClick(this, v);
                }
            });
        }
    }

    private static int[] ids(int id, int[] more) {
        int[] all = new int[1 + (more == null ? 0 : more.length)];
        all[0] = id;
        for (int i = 1; i < all.length; i++) {
            all[i] = more[i - 1];
        }
        return all;
    }

    private static final class Click {
        final DialogCallbacks.OnDialogClickListener listener;
        final boolean dismiss;
        final int[] ids;

        Click(DialogCallbacks.OnDialogClickListener listener, boolean dismiss, int[] ids) {
            this.listener = listener;
            this.dismiss = dismiss;
            this.ids = ids;
        }
    }
}
