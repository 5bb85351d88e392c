/*
 * Browse-only screen reached when the user declines the privacy terms on the launch screen. It
 * shows its empty-state layout, and tapping the content area reopens the privacy dialog. Agreeing
 * saves consent, posts an InitAppEvent, shows the cover and closes the screen 800 ms later.
 * Cancelling saves refusal and exits the app, and disagreeing just closes the dialog so browsing
 * continues.
 */
package com.rentaren.tools.electrician.simulation.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.config.AppConfig;

import app.dialog.PrivacyDialog;

import lookonly.LookOnlyPresenter;

import com.rentaren.tools.electrician.simulation.R;
import com.selvitro.data.business.base.base.SnBaseActivity;
import com.selvitro.data.http.core.event.other.InitAppEvent;

public class OnlyLookActivity extends SnBaseActivity<LookOnlyPresenter> implements lookonly.LookOnlyContract.View {
    private LinearLayout contentContainer;
    private LinearLayout coverLayout;
    private LinearLayout emptyContainer;
    private PrivacyDialog privacyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_only_look;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initData2() {
        if (this.presenter == null) {
            this.presenter = new LookOnlyPresenter();
        }
    }

    @Override
    public void initView() {
        this.contentContainer = findViewById(R.id.ll_container_s);
        this.coverLayout = findViewById(R.id.ll_cover);
        this.emptyContainer = findViewById(R.id.ll_container_empty);
        // The empty layout is made visible on every start; nothing in this screen hides it again.
        this.emptyContainer.setVisibility(View.VISIBLE);
        // The only way back to the consent choice from this screen is a tap on this container.
        this.contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlyLookActivity.this.showPrivacyDialog();
            }
        });
    }

    private void showPrivacyDialog() {
        // Built once and reused. It cannot be cancelled by an outside touch or by back, so one of
        // its three buttons must be pressed.
        if (this.privacyDialog == null) {
            this.privacyDialog = new PrivacyDialog(this);
            this.privacyDialog.setCanceledOnTouchOutside(false);
            this.privacyDialog.setCancelable(false);
        }
        this.privacyDialog.setOnDialogClickListener(new PrivacyDialog.PrivacyListener() {
            @Override
            public void onCancel() {
                OnlyLookActivity.this.privacyDialog.dismiss();
                AppConfig.getMmkv().putBoolean(AppConfig.IS_AGREE_PRIVACY_KEY, false);
                // Cancelling keeps consent false and leaves the app.
                manager.AppManager.getInstance().exitApp();
            }

            @Override
            public void onAgree() {
                // The cover is shown before dismissing, so it is on screen during the 800 ms
                // before finish.
                OnlyLookActivity.this.coverLayout.setVisibility(View.VISIBLE);
                OnlyLookActivity.this.privacyDialog.dismiss();
                AppConfig.getMmkv().putBoolean(AppConfig.IS_AGREE_PRIVACY_KEY, true);
                // Other components are told to initialize through this event instead of being
                // called directly.
                bus.EventBus.getDefault().post(new InitAppEvent());
                OnlyLookActivity.this.postDelayed(() -> finishActivity(), 800L);
            }

            @Override
            public void onDisagree() {
                // Disagreeing writes nothing, so the stored consent keeps its earlier value.
                OnlyLookActivity.this.privacyDialog.dismiss();
            }

            private void finishActivity() {
                OnlyLookActivity.this.finish();
            }
        });
        this.privacyDialog.show();
    }
}
