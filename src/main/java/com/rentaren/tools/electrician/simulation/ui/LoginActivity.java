/*
 * Handles phone-number login with an SMS code, plus WeChat and QQ sign-in through UMShareAPI, all
 * sent through LoginPresenter.login. Every login route first requires the agreement check box to
 * be ticked; otherwise the hint layout is animated. loginType remembers the last route ("1" phone,
 * "3" WeChat, "4" QQ), so that a failed login can delete the matching third-party authorization.
 * Activity results are forwarded to UMShareAPI so that its auth callbacks arrive. A successful
 * login posts a LoginEvent and closes the screen.
 */
package com.rentaren.tools.electrician.simulation.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.RegexEditText;
import com.rentaren.tools.electrician.simulation.R;
import com.selvitro.data.business.base.base.SnBaseActivity;
import com.selvitro.data.business.base.mvp.webview.BrowserActivity;
import com.selvitro.data.http.core.event.auth.LoginEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.share.BusinessToast;

import java.util.Map;

import bus.EventBus;

import anim.HintAnimator;

import app.aspect.SingleClick;

import app.util.UserPrefs;

import login.LoginPresenter;

public class LoginActivity extends SnBaseActivity<LoginPresenter> implements login.LoginContract.View {
    private LinearLayout accountLoginLayout;
    private CheckBox agreeCheckBox;
    private LinearLayout agreementHintLayout;
    private TextView agreementText;
    private ImageView backButton;
    private RegexEditText codeEditText;
    private CountdownView countdownView;
    private RegexEditText phoneEditText;
    private TextView privacyPolicyText;
    private LinearLayout qqLayout;
    private Button submitButton;
    private LinearLayout wechatLayout;
    /**
     * Starts as the phone route; every login call overwrites it before sending, and onLoginFailed
     * reads it afterwards.
     */
    private String loginType = "1";
    /**
     * Receives the third-party profile from getPlatformInfo. Each of its end states dismisses the
     * loading dialog opened in onClick.
     */
    public UMAuthListener thirdPartyAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
            // The callback can arrive after an activity result, so the presenter is made sure to
            // exist before use.
            if (LoginActivity.this.presenter == null) {
                LoginActivity.this.presenter = new LoginPresenter();
            }
            LoginActivity.this.dismissLoadingDialog();
            try {
                // The openid is sent in the account position with an empty code. The avatar url,
                // name and gender follow in the same order as in the phone login call.
                String uid = data.get("openid");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                // Platforms other than WeChat and QQ are ignored, leaving loginType unchanged.
                if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    LoginActivity.this.loginType = "3";
                    LoginActivity.this.presenter.login(LoginActivity.this.loginType, uid, "", iconurl, name, gender);
                } else if (platform.equals(SHARE_MEDIA.QQ)) {
                    LoginActivity.this.loginType = "4";
                    LoginActivity.this.presenter.login(LoginActivity.this.loginType, uid, "", iconurl, name, gender);
                }
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            LoginActivity.this.dismissLoadingDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            LoginActivity.this.dismissLoadingDialog();
        }
    };
    /**
     * Has empty callbacks; it only satisfies deleteOauth, whose outcome is not acted on.
     */
    public UMAuthListener authCleanupListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
        }
    };

    @Override
    public void onCodeSent() {
        BusinessToast.show("验证码已发送");
        // The countdown is started only after the presenter confirms the code was sent, not when
        // the button is pressed.
        this.countdownView.start();
    }

    @Override
    public void onLoginSuccess() {
        BusinessToast.show("登录成功");
        // Other screens learn of the login through this event before this one closes.
        EventBus.getDefault().post(new LoginEvent());
        finish();
    }

    @Override
    public void onCloseLogin() {
        finish();
    }

    @Override
    public void onAccountLogin(String unionid) {
    }

    @Override
    public void onLoginFailed(String openId) {
        // Only the route recorded in loginType has its authorization deleted; a failed phone login
        // ("1") deletes nothing.
        if (this.loginType.equals("3")) {
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, this.authCleanupListener);
        }
        if (this.loginType.equals("4")) {
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, this.authCleanupListener);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initData2() {
        if (this.presenter == null) {
            this.presenter = new LoginPresenter();
        }
    }

    @Override
    public void initView() {
        this.backButton = findViewById(R.id.iv_nav_back);
        this.accountLoginLayout = findViewById(R.id.ll_loing_account);
        this.phoneEditText = findViewById(R.id.ed_userName);
        this.codeEditText = findViewById(R.id.ed_key);
        this.countdownView = findViewById(R.id.cv_register_countdown);
        this.submitButton = findViewById(R.id.btn_submit);
        this.wechatLayout = findViewById(R.id.ll_container_wechat);
        this.qqLayout = findViewById(R.id.ll_container_qq);
        this.agreeCheckBox = findViewById(R.id.check_box);
        this.agreementText = findViewById(R.id.tv_agreement);
        this.privacyPolicyText = findViewById(R.id.tv_privacy_policy);
        this.agreementHintLayout = findViewById(com.selvitro.data.business.base.R.id.ll_hit_agree_protocol);
        setOnClickListener(this.backButton, this.accountLoginLayout, this.countdownView, this.submitButton, this.wechatLayout, this.qqLayout, this.agreementText, this.privacyPolicyText);
        this.agreeCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> LoginActivity.this.toggleAgreementHint(compoundButton, checked));
    }

    private void toggleAgreementHint(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // INVISIBLE keeps the hint's space so the layout does not shift.
            this.agreementHintLayout.setVisibility(View.INVISIBLE);
        } else {
            // Unticking shows the hint again.
            this.agreementHintLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view == this.backButton) {
            finish();
        } else if (view == this.countdownView) {
            hideKeyboard(this.countdownView);
            String phone = this.phoneEditText.getText().toString();
            // The only phone check is a length of exactly 11 characters; the content is not
            // checked.
            if (phone.length() != 11) {
                this.phoneEditText.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                BusinessToast.show("手机号输入错误");
            } else if (!this.agreeCheckBox.isChecked()) {
                HintAnimator.play(this.agreementHintLayout);
            } else {
                this.presenter.sendCode("1", phone);
            }
        } else if (view == this.submitButton) {
            hideKeyboard(this.submitButton);
            // Submitting checks the agreement first, then the phone, then the code.
            if (!this.agreeCheckBox.isChecked()) {
                HintAnimator.play(this.agreementHintLayout);
                return;
            }
            String phone = this.phoneEditText.getText().toString();
            String code = this.codeEditText.getText().toString();
            if (phone.length() != 11) {
                this.phoneEditText.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                BusinessToast.show("请输入正确的手机号");
            } else if (code.length() == 6 || code.length() == 4) {
                this.loginType = "1";
                // The phone number also fills the name position, and the avatar and gender are
                // left empty.
                this.presenter.login(this.loginType, phone, code, "", phone, "");
            } else {
                this.codeEditText.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                BusinessToast.show("请输入正确的验证码");
            }
        } else if (view == this.wechatLayout) {
            if (!this.agreeCheckBox.isChecked()) {
                HintAnimator.play(this.agreementHintLayout);
                return;
            }
            // The loading dialog stays up until thirdPartyAuthListener reaches complete, error or
            // cancel.
            showLoadingDialog();
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this.thirdPartyAuthListener);
        } else if (view == this.qqLayout) {
            if (!this.agreeCheckBox.isChecked()) {
                HintAnimator.play(this.agreementHintLayout);
                return;
            }
            showLoadingDialog();
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, this.thirdPartyAuthListener);
        } else if (view == this.accountLoginLayout) {
            // Opens account-and-password login; that screen returns here through its back or
            // "other login" buttons.
            startActivity(LoginByAccountActivity.class);
        } else if (view == this.agreementText) {
            BrowserActivity.start(context, "用户协议", UserPrefs.getUserAgreementUrl());
        } else if (view == this.privacyPolicyText) {
            BrowserActivity.start(context, "隐私政策", UserPrefs.getPrivacyPolicyUrl());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the result passed on, or the WeChat or QQ callbacks to
        // thirdPartyAuthListener are not delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
