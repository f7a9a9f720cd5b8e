/*
 * Binds the custom-word dialog's views. It looks up the two input fields, stores them on the
 * activity, and fills each one with the activity's saved word when that word is not empty.
 */
package app.game.listener;

import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

/**
 * 游戏选项视图初始化器
 * 用于绑定自定义提示词弹窗的视图
 */
public class GameOptionsViewInitializer implements DialogCallbacks.Binder {
    private final GameOptionsActivity activity;

    public GameOptionsViewInitializer(GameOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindViews(DialogBuilder dialogBuilder) {
        // 初始化自定义提示词输入框
        activity.customNormalEdt = dialogBuilder.getView(R.id.edt_normal);
        activity.customCoverEdt = dialogBuilder.getView(R.id.edt_cover);

        // 设置已保存的自定义提示词
        String customNormal = activity.customNormalIdiom;
        // Each field is handled on its own, so one can be filled while the other is left at its
        // layout default. A null or empty saved word leaves its field untouched.
        if (customNormal != null && !customNormal.equals("")) {
            activity.customNormalEdt.setText(activity.customNormalIdiom);
        }
        String customCover = activity.customCoverIdiom;
        if (customCover != null && !customCover.equals("")) {
            activity.customCoverEdt.setText(activity.customCoverIdiom);
        }
    }
}
