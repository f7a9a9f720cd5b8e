/*
 * Runs one round of a card party game. It reads round settings from the launching intent, creates
 * the player list, marks some players with id 2 and optionally one with id 0, and shows them in a
 * two-column grid. One camera2 capture is saved to the media store and attached to the selected
 * player. After a photo, if every player has status 1, all switch to status 2 and the top tip
 * changes. Back opens a finish dialog that either closes the activity after resetting stored
 * counts or restarts through the options screen.
 */
package com.torremex.bfv6t.o0h3.activity.game;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.fadai.particlesmasher.ParticleSmasher;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.belnonix.party.app.bean.PlayerBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.game.PlayerAdapter;
import app.dialog.UserStatus;
import app.game.listener.BannerVisibilityCallback;
import app.game.listener.ForgetIdiomDialogAnimator;
import app.game.listener.GameFinishClickListener;
import app.game.listener.GameTipsHideRunnable;
import app.game.listener.GameTipsShowRunnable;
import app.game.listener.PlayerCardBinder;
import app.game.listener.PlayerForgotClickListener;
import app.widget.DividerItemDecoration;

import app.util.EventLogger;

import per.goweii.anylayer.AnimationHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class GameActivity extends BaseActivity {
    @BindView(R.id.rl_tips)
    public RelativeLayout rl_tips;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;
    @BindView(R.id.rv_game)
    public RecyclerView rvGame;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.tv_game_top_tip)
    public TextView tvGameTopTip;
    @BindView(R.id.rl_finish)
    public TextView rlFinishGame;

    public boolean isWatchVideo = false; //是否是看视频进来的
    public boolean isUseCustomIdiom = false; //是否使用自定义的词语
    /**
     * When true, initView gives id 0 to one randomly drawn player who is not marked 2.
     */
    public boolean isOpenNoId = false;
    public int playerNumber = 0; //玩家数量
    public int undercoverNumber = 0; //卧底数量
    public String customNormalIdiom; //普通词语
    public String customCoverIdiom; //卧底词语
    public List<PlayerBean> players = new ArrayList<>(); //玩家列表
    public List<Integer> headResIds = new ArrayList<>(); //头像资源列表
    public PlayerAdapter adapter;
    public Random random = new Random();
    /**
     * The value -1 means no player is selected; the capture and gallery callbacks then skip every
     * player update.
     */
    public int selectedPlayerIndex = -1; //当前选中的玩家索引

    /**
     * Maps a display rotation constant to the JPEG_ORIENTATION value set in onOpened; for example,
     * ROTATION_90 maps to 0 and ROTATION_0 maps to 270.
     */
    public static final SparseIntArray ROTATION_DEGREES = new SparseIntArray();
    //相机
    public CameraDevice cameraDevice; //相机设备
    public ImageReader imageReader; //影像读取器
    public String cameraId; //相机id
    public CameraManager cameraManager; //相机管理器
    public Handler cameraHandler; //相机Handler的工作线程
    public Handler mainHandler; //主线程的Handler
    public SurfaceView cameraPreview; //相机预览界面
    public Image currentImage; //当前获取到的图像

    /**
     * Dismissed once a captured photo is handled; the two dialog helpers below build their own
     * local builders instead of using this field.
     */
    public DialogBuilder dialog;

    public ParticleSmasher particleSmasher;

    public boolean isGameStarted = false; //游戏开始标记

    /**
     * Receives the bitmap picked in onActivityResult; the pick is ignored while this is null.
     */
    public CircleImageView avatarView;

    static {
        // All four Surface rotation constants are mapped, so any rotation the display reports has
        // an entry.
        ROTATION_DEGREES.append(Surface.ROTATION_0, 270);
        ROTATION_DEGREES.append(Surface.ROTATION_90, 0);
        ROTATION_DEGREES.append(Surface.ROTATION_270, 180);
        ROTATION_DEGREES.append(Surface.ROTATION_180, 90);
    }

    /**
     * Runs from BaseActivity.initBaseView and uses the bound view fields directly. The order of
     * steps matters: players are created first, then given roles, and only then handed to the
     * adapter.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        particleSmasher = new ParticleSmasher(this);

        // 获取传递的参数
        Intent intent = getIntent();
        // playerNumber and undercoverNumber default to 0 when absent, which leaves the list empty
        // and makes undercover assignment a no-op.
        isWatchVideo = intent.getBooleanExtra("isWatchVideo", false);
        isUseCustomIdiom = intent.getBooleanExtra("isUseCustomIdiom", false);
        isOpenNoId = intent.getBooleanExtra("isOpenNoId", false);
        playerNumber = intent.getIntExtra("playerNumber", 0);
        undercoverNumber = intent.getIntExtra("undercoverNumber", 0);
        // Both custom words stay null when absent. Only the isUseCustomIdiom flag is passed on to
        // the adapter below.
        try {
            customNormalIdiom = intent.getStringExtra("customNormalIdiom");
            customCoverIdiom = intent.getStringExtra("customCoverIdiom");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With isWatchVideo, the overlay is shown and two runnables are posted on this thread's
        // looper, 1500 ms and 2500 ms from now, so the show step runs one second before the hide
        // step.
        if (isWatchVideo) {
            cl_show_ad_over_tips.setVisibility(View.VISIBLE);
            cl_show_ad_over_tips.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new GameTipsShowRunnable(this), 1500);
            new Handler().postDelayed(new GameTipsHideRunnable(this), 2500);
        } else {
            cl_show_ad_over_tips.setVisibility(View.GONE);
        }
        // 根据玩家数量初始化玩家列表
        for (int i = 0; i < playerNumber; i++) {
            // Each bean keeps its constructor defaults until the role steps below overwrite the
            // chosen ones.
            players.add(new PlayerBean());
        }

        // 分配身份
        // Undercovers are assigned before the id-0 player so that pick can skip players already
        // set to 2.
        assignUndercovers();

        // 随机选一名非卧底玩家，把身份设为 0
        if (isOpenNoId) {
            // The counter advances only on a hit, so draws repeat until one lands on a player not
            // marked 2. For example, with 5 players and indexes 1 and 3 marked 2, a draw of 3 is
            // discarded and a draw of 4 sets player 4 to 0.
            for (int i = 0; i < 1; ) {
                int index = new Random().nextInt(players.size());
                if (players.get(index).getPlayerId() != 2) {
                    i++;
                    players.get(index).setPlayerId(0);
                }
            }
        }

        // 初始化头像列表，使用 app 内置的头像资源
        for (int i = 0; i < 15; i++) { // 15 是头像资源的数量
            // getIdentifier builds the names ic_default_head0 to ic_default_head14 and returns 0
            // for any name without a mipmap resource, so the list always gets 15 entries, some
            // possibly 0.
            int avatarResId = getResources().getIdentifier("ic_default_head" + i, "mipmap", getPackageName());
            headResIds.add(avatarResId);
        }

        // 设置RecyclerView
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvGame.setLayoutManager(gridLayoutManager);
        // The adapter receives this players list and the custom-word flag. The capture callback
        // later calls notifyDataSetChanged after changing statuses.
        adapter = new PlayerAdapter(this, players, isUseCustomIdiom);
        rvGame.setAdapter(adapter);
        rvGame.addItemDecoration(new DividerItemDecoration(this, R.drawable.shape_rec_divide));

        //获取广告信息并展示
        if (!UserStatus.isProUser() && BFYMethod.isShowAdState()) {
            // The banner is requested only for non-pro users when the ad state allows it. It is
            // placed in flContainer, and BannerVisibilityCallback is passed as its callback.
            BFYAdMethod.showBannerAd(this, true, BFYConfig.getAdServer(),
                    BFYConfig.getOtherParamsForKey("adJson", ""), flContainer, new BannerVisibilityCallback(this));
        }

        // Sets the initial tip from the freshly assigned statuses.
        updateTopTip();
        rlFinishGame.setOnClickListener(new GameFinishClickListener(this));

    }

    /**
     * Picks the second banner image and text only when every player has status 2, and the first
     * otherwise. For example, statuses 2, 1, 2 give the first tip; an empty list never enters the
     * loop and gives the second.
     */
    public void updateTopTip() {
        boolean isAllPlaying = true;
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).getStatu() != 2) isAllPlaying = false;
        }
        if (isAllPlaying) {
            tvGameTopTip.setBackgroundResource(R.mipmap.ic_gaming_top_tip2);
            tvGameTopTip.setText("\u957f\u63092\u79d2\uff0c\u51fa\u5c40\uff01\uff01");
        } else {
            tvGameTopTip.setBackgroundResource(R.mipmap.ic_gaming_top_tip);
            tvGameTopTip.setText("\u4e00\u4eba\u4e00\u5f20\uff0c\u4e0d\u8bb8\u5077\u770b\u54e6");
        }
    }

    /**
     * Marks undercoverNumber distinct players as 2 by drawing random indexes and counting only
     * draws whose player is neither 2 nor 0. For example, with 6 players and a count of 2, draws
     * 4, 4, 1 mark players 4 and 1, and the repeated 4 is ignored.
     */
    public final void assignUndercovers() {
        for (int i = 0; i < undercoverNumber; ) {
            int index = new Random().nextInt(players.size());
            if (players.get(index).getPlayerId() != 2 && players.get(index).getPlayerId() != 0) {
                i++;
                players.get(index).setPlayerId(2); //设置为卧底
            }
        }
    }

    /**
     * Shows one player's word card in a centered modal that ignores outside taps and back presses.
     * bindData gets a PlayerCardBinder for the same bean. Tapping rl_ok dismisses the dialog and
     * invokes PlayerForgotClickListener with that bean.
     */
    public static void showForgetIdiomDialog(GameActivity activity, PlayerBean bean) {
        final DialogBuilder dialog = new DialogBuilder(activity);
        dialog.contentView(R.layout.dialog_show_forget_idiom);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnBackPressed(false);
        dialog.backgroundColor(activity.getResources().getColor(R.color.color_000000_90));
        dialog.gravity(Gravity.CENTER);
        dialog.animDuration(200L);
        dialog.contentAnim(new ForgetIdiomDialogAnimator(activity));
        dialog.bindData(new PlayerCardBinder(activity, bean));
        dialog.onClickToDismiss(R.id.rl_ok, new PlayerForgotClickListener(activity, bean));
        dialog.show();
    }

    /**
     * Returns true only when every player has status 1, and also for an empty list. The capture
     * callback uses it to decide when the round starts.
     */
    public static boolean isAllPlayersReady(GameActivity activity) {
        boolean allReady = true;
        for (int i = 0; i < activity.players.size(); i++) {
            if (activity.players.get(i).getStatu() != 1) allReady = false;
        }
        return allReady;
    }

    /**
     * Shows a modal with three exits. iv_close only dismisses. rl_select_home closes the activity
     * and resets the stored counts and flags. rl_select_against opens GameOptionsActivity with
     * isRestart set and then closes this one. An event is logged when the dialog opens and on each
     * of the two choices.
     */
    public final void showFinishDialog() {
        EventLogger.onEvent(this, "020_.1.0.0_function7");
        final DialogBuilder dialog = new DialogBuilder(this);
        dialog.contentView(R.layout.dialog_select_finish_ways);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnBackPressed(false);
        dialog.backgroundColor(getResources().getColor(R.color.color_000000_90));
        dialog.gravity(Gravity.CENTER);
        dialog.animDuration(200L);
        dialog.contentAnim(new DialogCallbacks.Anim() {
            @Override
            public Animator inAnim(View v) {
                return AnimationHelper.popupInAnim(v);
            }

            @Override
            public Animator outAnim(View v) {
                return AnimationHelper.popupOutAnim(v);
            }
        });
        dialog.onClickToDismiss(null, R.id.iv_close);
        dialog.onClickToDismiss(R.id.rl_select_home, new DialogCallbacks.OnDialogClickListener() {

            @Override
            public void onClick(DialogBuilder dialogBuilder, View v) {
                EventLogger.onEvent(GameActivity.this, "021_.1.0.0_function8");
                // finish only schedules teardown, so the preference writes after it still run. The
                // current and last-round keys alike go back to 0 or false.
                finish();
                PreferenceUtil.put("playerNumber",0);
                PreferenceUtil.put("undercoverNumber",0);
                PreferenceUtil.put("isOpenNoId",false);
                PreferenceUtil.put("lastPlayerNumber",0);
                PreferenceUtil.put("lastUndercoverNumber",0);
                PreferenceUtil.put("lastOpenNoId",false);
            }
        });

        dialog.onClickToDismiss(R.id.rl_select_against, new DialogCallbacks.OnDialogClickListener() {

            @Override
            public void onClick(DialogBuilder dialogBuilder, View v) {
                EventLogger.onEvent(GameActivity.this, "022_.1.0.0_function9");
                Intent intent = new Intent(GameActivity.this, GameOptionsActivity.class);
                intent.putExtra("isRestart",true);
                startActivity(intent);
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Static entry that takes the activity as a parameter and delegates to showFinishDialog.
     */
    public static void openFinishDialog(GameActivity activity) {
        activity.showFinishDialog();
    }

    /**
     * BaseActivity returns this through getBaseLayout as the content layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }

    /**
     * 启动摄像头操作
     */
    public final void openCamera() {
        // Starts a worker thread for capture work and creates a 1080x1920 JPEG reader that holds
        // one image. The camera is opened with cameraStateCallback only when camera, read and
        // write permissions are all granted. On API 23 and up, a missing permission triggers
        // request code 100; below 23, nothing further happens.
        HandlerThread thread = new HandlerThread("Camera2");
        // getLooper returns null on a thread that has not started, so start must come first.
        thread.start();

        //通过Handler对象，将对摄像头的操作发送到子线程中
        cameraHandler = new Handler(thread.getLooper());
        //通过主线程的Looper对象创建Handler,用于刷新界面
        mainHandler = new Handler(Looper.getMainLooper());
        // The string form of the LENS_FACING_BACK constant is used directly as the id passed to
        // openCamera.
        cameraId = CameraCharacteristics.LENS_FACING_BACK + "";

        //ImageFormat.JPEG需要和下面参数获取图像时候填写的类型对应,后面的数字代表了最大的图像数
        //也就是说,有多少帧图像会被缓存在内存中,如果获取的不及时就有可能会丢帧,一般至少是1
        imageReader = ImageReader.newInstance(1080, 1920,
                ImageFormat.JPEG, 1);
        try {
            //为ImageReader对象设置好监听事件,这样每当有新的图像可用的时候,就会调用该监听接口
            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    currentImage = reader.acquireNextImage(); //获取下一帧图像
                    //arraySrc就是获取到的JPEG格式的图像数据
                    ByteBuffer buffer = currentImage.getPlanes()[0].getBuffer();
                    // The JPEG bytes are copied out of the first plane so the Image can be closed
                    // before decoding. With a reader depth of 1, the next frame cannot be acquired
                    // until this one is closed.
                    byte[] arraySrc = new byte[buffer.remaining()];
                    buffer.get(arraySrc);
                    currentImage.close(); //记得一定要关闭
                    //用系统的现成东西,将图像数据转成Bitmap对象
                    Bitmap bitmap = BitmapFactory.decodeByteArray(arraySrc, 0, arraySrc.length);
                    // A null bitmap means the bytes could not be decoded; nothing is saved, and
                    // the preview and dialog are left as they are.
                    if (bitmap != null) {
                        // 保存图片到媒体文件夹
                        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);

                        // 获取保存后的图片URI，并设置给当前选中的玩家
                        Uri imageUri = Uri.parse(uri);
                        // With no player selected, the saved image is not attached and the
                        // readiness check is skipped.
                        if (selectedPlayerIndex != -1) {
                            players.get(selectedPlayerIndex).setPlayerHeaderUri(imageUri);
                            // Readiness is checked after each photo. For example, with 3 players
                            // at statuses 1, 1, 1, every status becomes 2, the grid redraws, a
                            // toast shows for 2000 ms, and updateTopTip switches to the
                            // all-playing tip.
                            if (isAllPlayersReady(GameActivity.this)) {
                                isGameStarted = true;
                                for (int i = 0; i < players.size(); i++) {
                                    players.get(i).setStatu(2);
                                }
                                adapter.notifyDataSetChanged();
                                EventLogger.showToast(GameActivity.this, "\u6e38\u620f\u6b63\u5f0f\u5f00\u59cb\u55bd!", 2000);
                                updateTopTip();
                            }
                        }

                        // 隐藏相机预览
                        cameraPreview.setVisibility(View.GONE);
                        dialog.dismiss(); // 关闭对话框
                    }
                }
            }, mainHandler);

            //获取摄像头管理
            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            try {
                // Both branches run the same permission check; only the API 23+ branch asks for
                // permissions when any of the three is missing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        //打开摄像头
                        cameraManager.openCamera(cameraId, cameraStateCallback, mainHandler);
                    } else {
                        // Code 100 is matched in onRequestPermissionsResult, which opens the
                        // camera with the same id, callback and handler.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        //打开摄像头
                        cameraManager.openCamera(cameraId, cameraStateCallback, mainHandler);
                    }
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } catch (Exception ignore) {
            // Any other setup failure ends with the same toast shown on camera errors.
            Toast.makeText(GameActivity.this, "\u6444\u50cf\u5934\u5f00\u542f\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only request code 1 with RESULT_OK is handled. The picked content is decoded from a stream
     * that try-with-resources closes, and the bitmap goes to avatarView. The selected player's
     * header URI is set to null only after that, and only when avatarView is set and a player is
     * selected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 获取选中的头像图片并设置给CircleImageView
            try (InputStream imgStream = getContentResolver().openInputStream(data.getData())) {
                Bitmap selectedBitmap = BitmapFactory.decodeStream(imgStream);
                if (avatarView != null) {
                    avatarView.setImageBitmap(selectedBitmap);
                    // 清空玩家头像URI
                    if (selectedPlayerIndex != -1) {
                        players.get(selectedPlayerIndex).setPlayerHeaderUri(null);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 相机状态的监听
     */
    public CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        // Builds a request whose only target is the reader's surface and creates a session with
        // that surface. When the session is configured, one capture is issued, and its frame
        // reaches onImageAvailable on the main handler. The cameraPreview view is not a target.
        @Override
        public void onOpened(CameraDevice camera) {
            //摄像头开启后的回调
            cameraDevice = camera;
            try {
                final CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                // 拍一帧到 ImageReader，照片由 onImageAvailable 处理
                captureBuilder.addTarget(imageReader.getSurface());
                // For example, a display at ROTATION_270 gives a JPEG_ORIENTATION of 180.
                captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, ROTATION_DEGREES.get(getWindowManager().getDefaultDisplay().getRotation()));
                cameraDevice.createCaptureSession(Arrays.asList(imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                    @Override
                    public void onConfigured(CameraCaptureSession session) {
                        try {
                            // A single capture rather than a repeating request, so each camera
                            // opening yields one frame. No capture listener is given, because the
                            // image is read from the reader.
                            session.capture(captureBuilder.build(), null, cameraHandler);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConfigureFailed(CameraCaptureSession session) {
                        Toast.makeText(GameActivity.this, "\u6444\u50cf\u5934\u5f00\u542f\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }
                }, cameraHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
                return;
            }
        }

        // Closing and nulling the stored device means onDestroy will not close it a second time.
        @Override
        public void onDisconnected(CameraDevice camera) {
            //摄像头断开后的回调
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        }

        // Shows the failure toast and leaves cameraDevice as it is; onDestroy closes it if it is
        // still held.
        @Override
        public void onError(CameraDevice camera, int error) {
            //摄像头开启失败的回调
            Toast.makeText(GameActivity.this, "\u6444\u50cf\u5934\u5f00\u542f\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Back never leaves directly; it opens the finish dialog, whose choices end the activity.
     */
    @Override
    public void onBackPressed() {
        showFinishDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("xxx","GameActivityonResume: ");
    }

    /**
     * Releases ad resources, then the camera device, the reader and the worker looper if
     * openCamera created them. quitSafely lets messages already due run before the thread stops.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BFYAdMethod.onDestroy();
        if (cameraDevice != null) cameraDevice.close();
        if (imageReader != null) imageReader.close();
        if (cameraHandler != null) cameraHandler.getLooper().quitSafely();
    }

    /**
     * Code 100 comes from openCamera and reopens the camera directly; code 200 reruns openCamera
     * as a whole. Both read three results in camera, read, write order and show the failure toast
     * unless all three are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                try {
                    //打开摄像头
                    cameraManager.openCamera(cameraId, cameraStateCallback, mainHandler);
                } catch (SecurityException | CameraAccessException se) {
                    se.printStackTrace();
                }
            } else {
                // 权限被拒绝时提示摄像头开启失败
                Toast.makeText(GameActivity.this, "\u6444\u50cf\u5934\u5f00\u542f\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 200 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // Each call starts a new worker thread and a new reader, replacing the stored
                    // fields.
                    openCamera(); // 重新尝试打开相机
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            } else {
                // 权限被拒绝时提示摄像头开启失败
                Toast.makeText(GameActivity.this, "\u6444\u50cf\u5934\u5f00\u542f\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
