package com.syvedex.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.syvedex.base.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 弹窗基类：布局由 [getContentView] 指定，逻辑写在 [init]，大小、位置、动画等由 setDialogXX 链式设置
 */
@SuppressWarnings("unchecked")
public abstract class BaseDialog<T extends BaseDialog<T>> extends DialogFragment {

    /** 通用弹窗样式 */
    public static final int COMMON_DIALOG = R.style.CommonDialog;

    private FragmentManager dialogFM;
    private int dialogWidth = 0;
    private int dialogHeight = 0;
    private int dialogStyle = COMMON_DIALOG;
    private int dialogAnim = 0;
    private int dialogGravity = Gravity.CENTER;
    private boolean dialogCancelable = true;

    /** 子 View 点击回调：(点击的 View, 数据) */
    private Function2<View, Object, Unit> dialogChildClickListener;

    public abstract int getContentView();

    public abstract void init(@NonNull View view, @Nullable Bundle savedInstanceState);

    public View create(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(getContentView(), container, false);
    }

    public Dialog getDialog(@Nullable Bundle savedInstanceState, int style) {
        return new Dialog(requireContext(), style);
    }

    /** 返回 false 时 onStart 不设置窗口属性，由子类自行处理 */
    public boolean childUserFatherStart() {
        return true;
    }

    /** 释放资源 */
    public void destroyAll() {
        dialogChildClickListener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog(savedInstanceState, dialogStyle);
        dialog.setCanceledOnTouchOutside(dialogCancelable);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return create(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null || !childUserFatherStart()) return;
        window.setLayout(dialogWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : dialogWidth,
                dialogHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : dialogHeight);
        window.setGravity(dialogGravity);
        if (dialogAnim != 0) window.setWindowAnimations(dialogAnim);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyAll();
    }

    public int getDialogGravity() {
        return dialogGravity;
    }

    /** 屏幕宽(true)或高(false)，像素 */
    public int getWidthOrHeight(boolean isWidth) {
        DisplayMetrics metrics = requireContext().getResources().getDisplayMetrics();
        return isWidth ? metrics.widthPixels : metrics.heightPixels;
    }

    public T setDialogFM(FragmentManager fm) {
        dialogFM = fm;
        return (T) this;
    }

    public T setDialogWH(int width, int height) {
        dialogWidth = width;
        dialogHeight = height;
        return (T) this;
    }

    public T setDialogStyle(int style) {
        dialogStyle = style;
        return (T) this;
    }

    public T setDialogAnim(int anim) {
        dialogAnim = anim;
        return (T) this;
    }

    public T setDialogGravity(int gravity) {
        dialogGravity = gravity;
        return (T) this;
    }

    public T setDialogCancelable(boolean cancelable) {
        dialogCancelable = cancelable;
        return (T) this;
    }

    public Function2<View, Object, Unit> getDialogChildClickListener() {
        return dialogChildClickListener;
    }

    public T setDialogChildClickListener(Function2<View, Object, Unit> listener) {
        dialogChildClickListener = listener;
        return (T) this;
    }

    /** 用 setDialogFM 给的 FragmentManager 显示 */
    public void show() {
        show(dialogFM, getClass().getSimpleName());
    }
}
