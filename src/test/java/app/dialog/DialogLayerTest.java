/*
 * Checks under Robolectric how MainActivity stacks the share prompt and the update prompt as
 * layers on its decor view, and which ways of closing them work. Each test sets remote config
 * through BFYConfig, launches the activity and advances the main looper so delayed prompts appear,
 * then finds each layer by its title text. The optional update closes through its button, the
 * forced update survives every attempt made, and the VIP offer lies beneath both.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.main.MainActivity;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The popup layer as the app opens it: the SDK's share and update prompts over the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DialogLayerTest {

    @Before
    public void reset() {
        // backPressedOnce is static, so it is cleared before each test so that a back press from
        // an earlier test cannot count.
        MainActivity.backPressedOnce = false;
        // Every test starts with the share prompt switched on; the update type is chosen in
        // launch.
        BFYConfig.setOtherParams("activeWindowType", "ShowActiveWindowTypeShare");
    }

    @After
    public void noPrompts() {
        // This config is static, so without this reset both prompts would carry into later tests
        // in the same process.
        BFYConfig.setOtherParams("activeWindowType", "ShowActiveWindowTypeNone");
        BFYConfig.setOtherParams("updateType", "ShowUpdateTypeNone");
    }

    private static MainActivity launch(String updateType) {
        BFYConfig.setOtherParams("updateType", updateType);
        // setup() takes the activity through create, start and resume; the looper is then advanced
        // 1.5 s so delayed prompts get shown.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle(1500);
        return a;
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs tasks due in that time, then runs
        // any task still queued and ready.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        // Zeroed before every click so that no time stored by an earlier click carries into this
        // one.
        BaseActivity.lastClickTime = 0;
        // performClick returns false when the view has no click listener, so this also proves that
        // a listener is attached.
        assertTrue(v.performClick());
        idle(1500);
    }

    private static void backKey(MainActivity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(1500);
    }

    /** The layer on the activity's decor view whose dialog has this title, or null. */
    private static View layer(MainActivity a, String title) {
        // Only direct children of the decor view are searched, which is where the dialog layers
        // are added.
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            TextView tv = decor.getChildAt(i).findViewById(R.id.tv_title);
            if (tv != null && title.contentEquals(tv.getText())) return decor.getChildAt(i);
        }
        return null;
    }

    @Test
    public void promptsLayOverTheScreenAndKeepTheirCancelRules() {
        MainActivity a = launch("ShowUpdateTypeUpdate");
        View share = layer(a, "分享给好友");
        View update = layer(a, "发现新版本");
        assertNotNull(share);
        assertNotNull(update);
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // The update layer was added later, so it has the higher index and draws over the share
        // layer.
        assertTrue(decor.indexOfChild(update) > decor.indexOfChild(share));
        assertEquals(a.getResources().getColor(R.color.color_000000_90), ((ColorDrawable) update.getBackground()).getColor());
        assertEquals(View.VISIBLE, update.findViewById(R.id.iv_close).getVisibility());

        // Neither back nor a tap beside the content closes them; the back key never reaches the screen.
        backKey(a);
        click(update);
        assertSame(decor, update.getParent());
        assertSame(decor, share.getParent());
        assertFalse(MainActivity.backPressedOnce);
        assertNull(ShadowToast.getTextOfLatestToast());

        // The update's close button is bound without dismiss; its listener closes the optional update.
        click(update.findViewById(R.id.iv_close));
        assertNull(update.getParent());
        assertNull(layer(a, "发现新版本"));
        // Share dismisses, then shares.
        click(share.findViewById(R.id.rl_ok));
        assertNull(share.getParent());
        // The share click starts an ACTION_SEND intent, which Robolectric records instead of
        // launching.
        assertEquals(Intent.ACTION_SEND, shadowOf(a).getNextStartedActivity().getAction());

        // The VIP offer below goes with its close button; then back reaches the screen again.
        assertTrue(a.buyVipDialog.isShow());
        click(a.buyVipDialog.getView(R.id.iv_close));
        assertFalse(a.buyVipDialog.isShow());
        assertNull(a.sureGetVipTv);
        backKey(a);
        // With every layer gone, the first back press reaches MainActivity and shows its
        // press-again toast.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forcedUpdateCannotBeClosed() {
        MainActivity a = launch("ShowUpdateTypeForceUpdate");
        View update = layer(a, "发现新版本");
        View close = update.findViewById(R.id.iv_close);
        // The forced update hides its close button.
        assertEquals(View.GONE, close.getVisibility());
        // performClick does not check visibility, so the hidden button's listener is still tried,
        // followed by the back key and the back dispatcher.
        click(close);
        backKey(a);
        a.getOnBackPressedDispatcher().onBackPressed();
        idle(1500);
        // After all three attempts the update layer is still attached and the VIP offer is still
        // shown.
        assertSame(a.getWindow().getDecorView(), update.getParent());
        assertTrue(a.buyVipDialog.isShow());
    }
}
