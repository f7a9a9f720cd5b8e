/*
 * Drives the game screen through Robolectric: each test starts GameActivity with the extras the
 * options screen sends, then taps cards and dialog buttons, long-presses cards and advances the
 * main looper by fixed amounts so that posted work has run before it asserts. The helpers share
 * one pattern: click zeroes the static BaseActivity.lastClickTime before every tap and idles 400
 * ms after it, and card idles before reading a view holder. Player status moves through 0 (not
 * looked), 1 (remembered), 2 (everyone has looked), 3 (looked again after forgetting) and 4 (out).
 * Tests cover dealing, looking and forgetting, elimination, the finish dialog, and the head photo
 * from the gallery and the camera.
 */
package com.torremex.bfv6t.o0h3.activity.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.belnonix.party.app.bean.PlayerBean;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GameActivityTest {

    /** Starts the game as the options screen does. */
    static GameActivity start(int players, int covers, boolean noId, String normal, String cover) {
        // isUseCustomIdiom is true exactly when a normal word is given, and the two custom words
        // are attached only in that case.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("isWatchVideo", false).putExtra("isUseCustomIdiom", normal != null)
                .putExtra("isOpenNoId", noId).putExtra("playerNumber", players)
                .putExtra("undercoverNumber", covers);
        if (normal != null) i.putExtra("customNormalIdiom", normal).putExtra("customCoverIdiom", cover);
        // setup() takes the activity through create, start and resume; the idle that follows lets
        // work posted during startup run.
        GameActivity a = Robolectric.buildActivity(GameActivity.class, i).setup().get();
        idle(100);
        return a;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, and
     * calling itemView on that would throw, so the short idle comes first.
     */
    static View card(GameActivity a, int i) {
        idle(50);
        return a.rvGame.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Because lastClickTime is zeroed first, taps in quick succession are each handled as a fresh
     * click.
     */
    static void click(View v) {
        BaseActivity.lastClickTime = 0;
        v.performClick();
        idle(400);
    }

    static View find(GameActivity a, int id) {
        return a.getWindow().getDecorView().findViewById(id);
    }

    static String text(GameActivity a, int id) {
        return ((TextView) find(a, id)).getText().toString();
    }

    /** Every player looks at the word and taps "remembered". */
    static void lookAll(GameActivity a) {
        // A player whose status is not 0 has already seen the word and is skipped. Each of the
        // others opens the word dialog from its card and confirms it with rl_remember, which
        // brings the whole table to status 2.
        for (int i = 0; i < a.players.size(); i++) {
            if (a.players.get(i).getStatu() != 0) continue;
            click(card(a, i).findViewById(R.id.rl_switch_statu_0));
            click(find(a, R.id.rl_remember));
        }
    }

    /** Holds a card for two seconds and lets go. */
    static void longPress(GameActivity a, int i) {
        View v = card(a, i);
        // Both events share the down time t, and the UP event is stamped t + 2100. The 2100 ms
        // idle between them runs the clock past the two-second hold before the finger lifts.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle(2100);
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(100);
    }

    @Test
    public void dealsWordsAndStepsOnFromTheLastPair() {
        GameActivity a = start(8, 2, true, null, null);
        // randomIdiomIndex is the saved index of the pair that was dealt. The default of -1 would
        // make the array lookup below throw if the index had never been written.
        int first = PreferenceUtil.getInt("randomIdiomIndex", -1);
        assertEquals(a.adapter.words[first], a.adapter.idiom);
        assertEquals(a.adapter.pairedWords[first], a.adapter.pairedIdiom);
        // ids counts the players by playerId. Id 0 gets no word, 1 the normal word and 2 the
        // paired word. With 8 players, 2 undercovers and no-id on, the expected counts are 1, 5
        // and 2, which add up to 8.
        int[] ids = new int[3];
        for (int i = 0; i < 8; i++) {
            PlayerBean p = a.players.get(i);
            card(a, i);
            ids[p.getPlayerId()]++;
            // Player numbers are 1-based and follow list order.
            assertEquals(i + 1, p.getPlayerNumber());
            String word = p.getPlayerId() == 0 ? "" : p.getPlayerId() == 1 ? a.adapter.idiom : a.adapter.pairedIdiom;
            assertEquals(word, p.getPlayerIdiom());
        }
        assertArrayEquals(new int[]{1, 5, 2}, ids);

        GameActivity b = start(4, 1, false, null, null);
        int second = PreferenceUtil.getInt("randomIdiomIndex", -1);
        // The next game's index is 1 to 3 past the previous one. Near the end of the list, where
        // first + 3 reaches words.length, it may instead wrap to an index below 10. Example: first
        // = 5 allows second = 6, 7 or 8.
        assertTrue(second - first >= 1 && second - first <= 3 || first + 3 >= a.adapter.words.length && second < 10);
        assertEquals(b.adapter.words[second], b.adapter.idiom);

        // Custom words replace the dealt pair and leave randomIdiomIndex at second, so a custom
        // game does not advance the sequence.
        GameActivity c = start(4, 1, false, "apple", "pear");
        assertEquals("apple", c.adapter.idiom);
        assertEquals("pear", c.adapter.pairedIdiom);
        assertEquals(second, PreferenceUtil.getInt("randomIdiomIndex", -1));
    }

    @Test
    public void lookingAtTheWordGivesHeadsAndStartsTheGame() {
        GameActivity a = start(3, 1, false, null, null);
        // Position 1 is player number 2; its card opens the word dialog, whose heading carries
        // that number.
        click(card(a, 1).findViewById(R.id.rl_switch_statu_0));
        assertTrue(a.dialog.isShow());
        assertEquals("2号", text(a, R.id.tv_number_show_idiom));
        assertEquals(a.players.get(1).getPlayerIdiom(), text(a, R.id.tv_idiom));
        click(find(a, R.id.rl_remember));
        assertFalse(a.dialog.isShow());
        assertEquals(1, a.players.get(1).getStatu());
        assertEquals(View.VISIBLE, card(a, 1).findViewById(R.id.tv_tip_statu_1).getVisibility());
        assertEquals("一人一张，不许偷看哦", a.tvGameTopTip.getText().toString());

        lookAll(a);
        Set<Integer> heads = new HashSet<>();
        for (PlayerBean p : a.players) {
            assertEquals(2, p.getStatu());
            heads.add(p.getDefaultHeadPic());
        }
        // Three players get three distinct default heads, and none of them is 0.
        assertEquals(3, heads.size());
        assertFalse(heads.contains(0));
        assertEquals(12, a.headResIds.size());
        assertEquals("游戏正式开始嘞!", ShadowToast.getTextOfLatestToast());
        assertEquals("长按2秒，出局！！", a.tvGameTopTip.getText().toString());
    }

    @Test
    public void forgettingShowsTheWordAgain() {
        GameActivity a = start(3, 1, false, null, null);
        lookAll(a);
        // Forgetting needs two taps on rl_ok. The first shows player 3's number and word again;
        // the second closes the dialog and moves that player to status 3.
        click(card(a, 2).findViewById(R.id.rl_forget_statu_2));
        click(find(a, R.id.rl_ok));
        assertEquals("3号", text(a, R.id.tv_number_forget_idiom));
        assertEquals(a.players.get(2).getPlayerIdiom(), text(a, R.id.tv_idiom));
        click(find(a, R.id.rl_ok));
        assertEquals(3, a.players.get(2).getStatu());
        assertEquals(View.VISIBLE, card(a, 2).findViewById(R.id.rl_forget_statu_3).getVisibility());
    }

    @Test
    public void votingOutTheUndercoverOpensTheResult() {
        GameActivity a = start(4, 1, false, null, null);
        lookAll(a);
        // cover ends at the one undercover (playerId 2), and civilian at the last index of any
        // other player.
        int cover = -1, civilian = -1;
        for (int i = 0; i < 4; i++) {
            if (a.players.get(i).getPlayerId() == 2) cover = i; else civilian = i;
        }
        // Putting a civilian out only marks that player as status 4 and shows the failed overlay
        // on the card. No screen starts while the undercover is still in.
        longPress(a, civilian);
        assertEquals(4, a.players.get(civilian).getStatu());
        assertEquals("该玩家已出局!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(View.VISIBLE, card(a, civilian).findViewById(R.id.rl_show_failed).getVisibility());

        // Putting out the only undercover ends the round. The result screen gets successId 1, both
        // words and the full list, in which the undercover already has status 4, and the game
        // screen finishes.
        longPress(a, cover);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GameSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("successId", -1));
        assertEquals(a.adapter.idiom, next.getStringExtra("normalIdiom"));
        assertEquals(a.adapter.pairedIdiom, next.getStringExtra("coverIdiom"));
        ArrayList<PlayerBean> list = next.getExtras().getParcelableArrayList("list");
        assertEquals(4, list.size());
        assertEquals(4, list.get(cover).getStatu());
        assertTrue(a.isFinishing());
    }

    @Test
    public void finishDialogGoesHomeOrPlaysAgain() {
        // The saved setup is seeded so the test can see that going home resets it to 0 and false.
        PreferenceUtil.put("playerNumber", 8);
        PreferenceUtil.put("lastOpenNoId", true);
        GameActivity a = start(4, 1, false, null, null);
        // Back opens the finish dialog; the 300 ms idle lets the dialog show before its home
        // button is looked up.
        a.onBackPressed();
        idle(300);
        click(find(a, R.id.rl_select_home));
        assertTrue(a.isFinishing());
        assertEquals(0, PreferenceUtil.getInt("playerNumber", -1));
        assertFalse(PreferenceUtil.getBoolean("lastOpenNoId", true));

        GameActivity b = start(4, 1, false, null, null);
        // rlFinishGame opens the same dialog; choosing rl_select_against reopens the options
        // screen with isRestart set.
        click(b.rlFinishGame);
        click(find(b, R.id.rl_select_against));
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals(GameOptionsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isRestart", false));
        assertTrue(b.isFinishing());
    }

    /** A 4x4 JPEG picture. */
    static byte[] jpeg() {
        // A real encoded JPEG is produced, so the gallery pick and the camera frame both carry
        // bytes that decode to a 4 px wide bitmap.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The camera shadows give an image without planes: this one carries a JPEG frame. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class JpegImage extends ShadowImageReader.ShadowSurfaceImage {
        @Implementation
        protected Image.Plane[] getPlanes() {
            final ByteBuffer b = ByteBuffer.wrap(jpeg());
            return new Image.Plane[]{new Image.Plane() {
                public int getRowStride() { return 0; }
                public int getPixelStride() { return 0; }
                public ByteBuffer getBuffer() { return b; }
            }};
        }
    }

    @Test
    @Config(shadows = JpegImage.class)
    public void headPhotoAsksForPermissionAndTakesThePicture() {
        GameActivity a = start(2, 1, false, null, null);
        // Opening player 1's word dialog puts its avatar view on screen; the gallery result below
        // updates that view.
        click(card(a, 0).findViewById(R.id.rl_switch_statu_0));
        Uri picked = Uri.parse("content://media/picked/1");
        shadowOf(a.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        // Request code 1 with a content URI in the data takes the gallery path, and the resolver
        // shadow serves the registered JPEG for that URI.
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(4, ((BitmapDrawable) a.avatarView.getDrawable()).getBitmap().getWidth());

        click(find(a, R.id.civ_head_show_idiom));
        // Tapping the head asks for the camera and storage permissions under request code 100.
        assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If only the camera permission is denied, with both storage permissions granted, the
        // camera-failure toast is shown.
        a.onRequestPermissionsResult(100, perms, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        assertEquals("摄像头开启失败", ShadowToast.getTextOfLatestToast());

        // A camera is registered under the activity's own cameraId so that opening it can succeed
        // once all three permissions are granted. The camera handler has its own looper, which has
        // to be idled separately before cameraDevice is set.
        CameraManager cm = (CameraManager) a.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cm).addCamera(a.cameraId, ShadowCameraCharacteristics.newCameraCharacteristics());
        a.onRequestPermissionsResult(100, perms, new int[]{0, 0, 0});
        idle(100);
        shadowOf(a.cameraHandler.getLooper()).idle();
        assertNotNull(a.cameraDevice);

        // the capture request goes nowhere under the shadows: the test posts the frame
        Uri photo = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        // The photo is expected at row 1 under the external images URI; the shadow captures
        // everything written to that URI in saved.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(photo, saved);
        Surface s = a.imageReader.getSurface();
        // Locking and posting an empty canvas on the reader's surface produces a frame whose
        // planes come from JpegImage. The idle that follows lets the save, the player update and
        // the closing of the preview and dialog run.
        s.unlockCanvasAndPost(s.lockCanvas(null));
        idle(400);
        assertEquals(photo, a.players.get(0).getPlayerHeaderUri());
        assertTrue(saved.size() > 0);
        assertEquals(View.GONE, a.cameraPreview.getVisibility());
        assertFalse(a.dialog.isShow());
    }
}
