/*
 * Handles login with an account name and password. After checking the agreement box and that
 * neither field is empty, it calls presenter.loginByAccount. A unionid reported back through
 * onAccountLogin is turned into a type "5" login. On success the screen posts a
 * FinishLoginActivityEvent instead of finishing itself, and the back and other-login buttons both
 * simply close it.
 */
package com.rentaren.tools.electrician.simulation.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.RegexEditText;
import com.rentaren.tools.electrician.simulation.R;
import com.selvitro.data.business.base.base.SnBaseActivity;
import com.selvitro.data.business.base.mvp.webview.BrowserActivity;
import com.selvitro.data.http.core.event.auth.FinishLoginActivityEvent;

import app.share.BusinessToast;

import bus.EventBus;

import anim.HintAnimator;

import app.aspect.SingleClick;

import app.util.UserPrefs;

import login.LoginPresenter;

public class LoginByAccountActivity extends SnBaseActivity<LoginPresenter> implements login.LoginContract.View {
    private LinearLayout agreementHintLayout;
    private CheckBox agreeCheckBox;
    private Button loginButton;
    private RegexEditText accountEditText;
    private LinearLayout otherLoginLayout;
    private PasswordEditText passwordEditText;
    private TextView privacyPolicyText;
    private TextView userAgreementText;
    private ImageView backButton;

    @Override
    public void onCloseLogin() {
        finish();
    }

    @Override
    public void onLoginSuccess() {
        // This activity does not call finish() here; closing is left to whatever handles the
        // event, or to onCloseLogin.
        EventBus.getDefault().post(new FinishLoginActivityEvent());
    }

    @Override
    public void onCodeSent() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @Override
    public void onLoginFailed(String openidstr) {
    }

    @Override
    public void onAccountLogin(String unionid) {
        // The unionid goes in the account position with an empty code; the avatar, name and gender
        // are fixed values instead of profile data.
        presenter.login("5", unionid, "", "https://n.sinaimg.cn/sinacn20/599/w700h699/20181029/c0f2-hnaivxq4832548.jpg", "牛牛", "女");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initData2() {
        // The presenter is created only if none exists yet; loginByAccount and login both rely on
        // it.
        if (presenter == null) {
            presenter = new LoginPresenter();
        }
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_nav_back);
        accountEditText = findViewById(R.id.ed_userName);
        passwordEditText = findViewById(R.id.ed_key);
        loginButton = findViewById(R.id.btn_submit);
        otherLoginLayout = findViewById(R.id.ll_login_other);
        agreeCheckBox = findViewById(R.id.check_box);
        userAgreementText = findViewById(R.id.tv_agreement);
        privacyPolicyText = findViewById(R.id.tv_privacy_policy);
        agreementHintLayout = findViewById(com.selvitro.data.business.base.R.id.ll_hit_agree_protocol);
        // The check box is left out here because its state is handled by the change listener
        // below.
        setOnClickListener(backButton, loginButton, userAgreementText, privacyPolicyText, otherLoginLayout);
        agreeCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> toggleAgreementHint(compoundButton, checked));
    }

    private void toggleAgreementHint(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The hint disappears once the box is ticked.
            agreementHintLayout.setVisibility(View.INVISIBLE);
        } else {
            agreementHintLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view == backButton) {
            finish();
            return;
        }
        // "Other login" simply finishes this screen, returning to whichever screen started it.
        if (view == otherLoginLayout) {
            finish();
        } else if (view == loginButton) {
            hideKeyboard(loginButton);
            // The agreement is checked before the fields, so an unticked box only animates the
            // hint, even with both fields empty.
            if (!agreeCheckBox.isChecked()) {
                HintAnimator.play(agreementHintLayout);
                return;
            }
            String account = accountEditText.getText().toString();
            String password = passwordEditText.getText().toString();
            // TextUtils.isEmpty is true only for null or zero length, so a value made of spaces
            // passes and is sent as typed.
            if (TextUtils.isEmpty(account)) {
                accountEditText.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                BusinessToast.show("请输入用户名");
            } else if (TextUtils.isEmpty(password)) {
                passwordEditText.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                BusinessToast.show("请输入密码");
            } else {
                presenter.loginByAccount(account, password);
            }
        } else if (view == userAgreementText) {
            BrowserActivity.start(context, "用户协议", UserPrefs.getUserAgreementUrl());
        } else if (view == privacyPolicyText) {
            BrowserActivity.start(context, "隐私政策", UserPrefs.getPrivacyPolicyUrl());
        }
    }
}
