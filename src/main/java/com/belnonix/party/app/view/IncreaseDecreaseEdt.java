/*
 * A numeric stepper: it inflates a layout with decrease and increase image buttons around an
 * EditText, seeds the current, maximum and minimum values from XML attributes, and writes the
 * current value into the text field. Click and text events are handed to DecreaseClickListener,
 * IncreaseClickListener and NumberTextWatcher, each given this view, so they work on its public
 * fields. updateEdtText is the single path that pushes currentNumber into the EditText and
 * notifies numberChangeListener. For example, attributes current=5, max=10, min=0 show "5" when
 * the view is built.
 */
package com.belnonix.party.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import party.game.core.ui.listener.DecreaseClickListener;
import party.game.core.ui.listener.IncreaseClickListener;
import party.game.core.ui.listener.NumberTextWatcher;

import com.torremex.bfv6t.o0h3.R;

public class IncreaseDecreaseEdt extends RelativeLayout {
    public ImageView decreaseView;
    public ImageView increaseView;
    public EditText edtInput;

    /**
     * Public so the external click and text listeners can read and change the value and its
     * bounds.
     */
    public int currentNumber;//当前值
    public int maxNumber;//最大值
    public int minNumber;//最小值
    public OnNumberChangeListener numberChangeListener = null;
    public OnNumberOverMaxListener overMaxCallBack = null;
    public OnNumberOverMinListener overMinCallBack = null;

    public IncreaseDecreaseEdt(Context context) {
        this(context, null);
    }

    public IncreaseDecreaseEdt(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncreaseDecreaseEdt(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获得xml定义属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IncreaseDecreaseEdt);
        // Each value defaults to 0.
        currentNumber = typedArray.getInt(R.styleable.IncreaseDecreaseEdt_current, 0);
        maxNumber = typedArray.getInt(R.styleable.IncreaseDecreaseEdt_max, 0);
        minNumber = typedArray.getInt(R.styleable.IncreaseDecreaseEdt_min, 0);
        // Recycled as soon as all three values are read; the TypedArray must not be used after
        // this.
        typedArray.recycle();
        //加载布局xml文件
        addView(LayoutInflater.from(context).inflate(R.layout.view_increase_decrease_edt,
                this, false));
        //绑定控件
        decreaseView =  findViewById(R.id.iv_decrease);
        increaseView =  findViewById(R.id.iv_increase);
        edtInput =  findViewById(R.id.edt);
        //加载数值
        updateEdtText();
        //减法按钮点击事件
        decreaseView.setOnClickListener(new DecreaseClickListener(this));
        //加法按钮点击事件
        increaseView.setOnClickListener(new IncreaseClickListener(this));
        //输入框内容监听
        edtInput.addTextChangedListener(new NumberTextWatcher(this));
    }

    //绑定Edit显示内容
    public final void updateEdtText() {
        // setText also triggers the NumberTextWatcher once it is attached; it ignores the number
        // already current, so the listener fires once per change.
        edtInput.setText(String.valueOf(currentNumber));
        // Null check lets the view work with no change listener registered.
        if (numberChangeListener != null){
            numberChangeListener.onNumberChanged(edtInput, currentNumber);
        }
    }

    /**
     * 获取当前数值
     */
    public int getCurrentNumber() {
        return currentNumber;
    }

    public EditText getEdtInput() {
        return edtInput;
    }

    /**
     * 获取数值上限
     */
    public int getMaxNumber() {
        return maxNumber;
    }

    /**
     * 获取数值下限
     **/
    public int getMinNumber() {
        return minNumber;
    }

    /**
     * 设置当前数值
     *
     **/
    public void setCurrentNumber(int currentNumber) {
        // Stored as given without checking minNumber or maxNumber, then shown and reported through
        // updateEdtText.
        this.currentNumber = currentNumber;
        updateEdtText();
    }

    /**
     * 设置数值上限
     *
     **/
    public void setMaxNumber(int maxNumber) {
        // Changing the upper bound leaves currentNumber and the shown text untouched, even if they
        // now exceed it.
        this.maxNumber = maxNumber;
    }

    /**
     * 设置数值下限
     *
     **/
    public void setMinNumber(int minNumber) {
        // Like setMaxNumber, the current value is not rechecked against the new lower bound.
        this.minNumber = minNumber;
    }

    /**
     * 数值改变回调接口
     * editText显示值
     * number实际值
     */
     public interface OnNumberChangeListener {
         void onNumberChanged(EditText view, int number);
    }

    /**
     * The new listener is not called right away; it first fires on the next updateEdtText.
     */
    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        this.numberChangeListener = listener;
    }

    /**
     * 增加到最大值回调接口
     */
    public interface OnNumberOverMaxListener {
        void onNumberOverMax();
    }



    /**
     * Only stores the callback in overMaxCallBack; nothing in this class invokes it.
     */
    public void setOnNumberOverMaxListener(OnNumberOverMaxListener listener) {
        this.overMaxCallBack = listener;
    }

    /**
     * 减小到最小值回调接口
     */
    public interface OnNumberOverMinListener {
        void onNumberOverMin();
    }

    /**
     * Only stores the callback in overMinCallBack; nothing in this class invokes it.
     */
    public void setOnNumberOverMinListener(OnNumberOverMinListener listener) {
        this.overMinCallBack = listener;
    }

}
