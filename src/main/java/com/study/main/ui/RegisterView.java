/*
 * Binds the registration screen's widgets through ButterKnife and wires the behaviour that stays
 * inside the view: the top bar's back button and the two show-password check boxes. startCountDown
 * and onRegisterSuccess are public hooks for whatever drives this view, and the view itself never
 * calls them. The countdown is delegated to CaptchaCountDown, which is handed the captcha button
 * and returns the running timer.
 */
package com.study.main.ui;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.ClearEditText;
import com.study.base.widget.StatusBarHeightView;

import app.resource.ResourceIds;
import app.resource.ViewIds;

/**
 * 注册界面: phone number, SMS code and the password twice, each with a show-password box.
 */
public class RegisterView extends AppDelegate {

    @BindView(ViewIds.etMobile)
    public ClearEditText etMobile;
    @BindView(ViewIds.etCaptcha)
    public ClearEditText etCaptcha;
    @BindView(ViewIds.btnGetCaptcha)
    public QMUIRoundButton btnGetCaptcha;
    @BindView(ViewIds.etPwd)
    public ClearEditText etPwd;
    @BindView(ViewIds.cbShowPwd)
    public CheckBox cbShowPwd;
    @BindView(ViewIds.etPwd1)
    public ClearEditText etPwd1;
    @BindView(ViewIds.cbShowPwd1)
    public CheckBox cbShowPwd1;
    @BindView(ViewIds.btnRegister)
    public QMUIRoundButton btnRegister;
    @BindView(ViewIds.statusBarView)
    public StatusBarHeightView statusBarView;
    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;

    /**
     * Holds the timer from the latest startCountDown call. Each call overwrites it, and it stays
     * null until the first call.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_register;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The back arrow added to the top bar finishes the host activity, so back navigation needs
        // no presenter code.
        topBar.addLeftBackImageButton().setOnClickListener(v -> getActivity().finish());
    }

    @Override
    public void initEvents() {
        // Each check box drives only its own field, so the password and its confirmation can be
        // revealed independently.
        cbShowPwd.setOnCheckedChangeListener((v, checked) -> showPassword(etPwd, checked));
        cbShowPwd1.setOnCheckedChangeListener((v, checked) -> showPassword(etPwd1, checked));
    }

    public final void showPassword(EditText editText, boolean show) {
        // HideReturnsTransformationMethod shows the text as typed, and
        // PasswordTransformationMethod masks it. The chosen one follows the checked state
        // directly.
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the caret back at the end of the text after the display mode changes, so typing
        // continues from the end.
        editText.setSelection(editText.length());
    }

    public void startCountDown() {
        countDownTimer = CaptchaCountDown.start(btnGetCaptcha);
    }

    // The account is stored by then; back to the login screen
    public void onRegisterSuccess() {
        getActivity().finish();
    }
}
