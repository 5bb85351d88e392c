/*
 * Builds a privacy consent dialog. Its body text carries tappable, coloured links that open the
 * user agreement or privacy policy in BrowserActivity, and its cancel, agree and disagree buttons
 * are forwarded to a PrivacyListener. The constructor inflates the layout and chooses which link
 * text to build from the app's package name. Callers register the listener and may adjust cancel
 * behaviour before calling show(). show() sizes the window and reapplies the stored outside-touch
 * setting.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvitro.data.business.base.R;
import com.selvitro.data.business.base.mvp.webview.BrowserActivity;

import click.DebouncedClickListener;
import app.util.UserPrefs;

public class PrivacyDialog {
    private Context context;
    /**
     * Public, unlike the other buttons, so code outside the class can reach this view. Its click
     * goes to onDisagree().
     */
    public TextView notAgreeButton;


    public interface PrivacyListener {

        void onCancel();

        void onAgree();

        //不同意
        void onDisagree();

    }


    private AlertDialog dialog;

    private PrivacyListener listener;

    /**
     * Same object as context; the link spans use it to start BrowserActivity.
     */
    private Context hostContext;

    /**
     * Remembered so show() can reapply it. It defaults to letting outside taps cancel the dialog.
     */
    private boolean cancelOnTouchOutside = true;

    public PrivacyDialog(Context context) {
        this.context = context;
        hostContext = context;
        initViews();
    }

    private void initViews() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_privacy_m_business, null);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        TextView tvNoAgree = dialogView.findViewById(R.id.tv_btn_cansel);
        TextView tvAgree = dialogView.findViewById(R.id.tv_btn_agree);
        notAgreeButton = dialogView.findViewById(R.id.tv_btn_notagree_use);
        // 这两个应用只展示《隐私政策》
        if (!com.blankj.utilcode.util.AppUtils.getAppPackageName().equals("com.sn.electrical.circuitsimulation")
                && !com.blankj.utilcode.util.AppUtils.getAppPackageName().equals("com.snkj.electrician.simulation.wiring")) {
            // Any package other than the two names compared above reaches this branch and gets
            // both the agreement and the policy links.
            setPrivacyLinks(tvContent);
        } else {
            setPrivacyLink(tvContent);
        }
        tvNoAgree.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Unlike the disagree button, this call assumes a listener is already registered.
                // setOnDialogClickListener must therefore run before the user can tap cancel or
                // agree.
                listener.onCancel();
            }
        });
        tvAgree.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                listener.onAgree();
            }
        });
        notAgreeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Disagree is the only button that tolerates a missing listener; without one it
                // does nothing.
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });

        builder.setView(dialogView);

        dialog = builder.create();

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }


    private void setPrivacyLinks(TextView textView) {
        // The span offsets below count characters in this string. The agreement title with its
        // book-title marks runs from 11 up to 17, and the policy title from 18 up to 24. Any edit
        // to the text means recomputing both ranges.
        String combinedText = "我们依据相关法律制定了《用户协议》和《隐私政策》,请您在点击同意之前仔细阅读并充分理解相关条款。";

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(combinedText);

        // 用户协议点击事件
        ClickableSpan userAgreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 在这里处理用户协议文本的点击事件
                BrowserActivity.start(hostContext, "用户协议", UserPrefs.getUserAgreementUrl());

            }
        };

        // 隐私政策点击事件
        ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 在这里处理隐私政策文本的点击事件
                BrowserActivity.start(hostContext, "隐私政策", UserPrefs.getPrivacyPolicyUrl());

            }
        };

        // 设置用户协议为链接样式
        spannableString.setSpan(userAgreementClickableSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置隐私政策为链接样式
        spannableString.setSpan(privacyPolicyClickableSpan, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将 TextView 的文本更新为 SpannableString
        textView.setText(spannableString);

        // 设置文本颜色
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.parseColor("#0000FF"));

        // The colour spans cover the same ranges as the click spans, so the blue text is exactly
        // the tappable text.
        spannableString.setSpan(blueSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(blueSpan2, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置点击事件监听器，以便支持链接跳转
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // 将 TextView 的文本更新为 SpannableString
        textView.setText(spannableString);
    }


    private void setUserAgreementLinks(TextView textView) {
        // In this shorter string the bracketed titles sit at offsets 7 to 13 and 14 to 20. The
        // colour also differs from the consent text.
        String combinedText = "点击查看完整版《用户协议》与《隐私政策》";

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(combinedText);

        // 用户协议点击事件
        ClickableSpan userAgreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 在这里处理用户协议文本的点击事件
                BrowserActivity.start(hostContext, "用户协议", UserPrefs.getUserAgreementUrl());
            }
        };

        // 隐私政策点击事件
        ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 在这里处理隐私政策文本的点击事件
                BrowserActivity.start(hostContext, "隐私政策", UserPrefs.getPrivacyPolicyUrl());

            }
        };

        // 设置用户协议为链接样式
        spannableString.setSpan(userAgreementClickableSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置隐私政策为链接样式
        spannableString.setSpan(privacyPolicyClickableSpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将 TextView 的文本更新为 SpannableString
        textView.setText(spannableString);

        // 设置文本颜色
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#187FFF"));
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.parseColor("#187FFF"));

        spannableString.setSpan(blueSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(blueSpan2, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置点击事件监听器，以便支持链接跳转
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // 将 TextView 的文本更新为 SpannableString
        textView.setText(spannableString);
    }

    private void setDetailLinks(TextView textView) {
        // Here the titles sit at 6 to 12 and 13 to 19. Each range ends exclusively, just after the
        // closing mark.
        String combinedText = "请您仔细阅读《用户协议》与《隐私政策》以了解详细内容";

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(combinedText);

        // 用户协议点击事件
        ClickableSpan userAgreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 在这里处理用户协议文本的点击事件
                BrowserActivity.start(hostContext, "用户协议", UserPrefs.getUserAgreementUrl());

            }
        };

        // 隐私政策点击事件
        ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 在这里处理隐私政策文本的点击事件
                BrowserActivity.start(hostContext, "隐私政策", UserPrefs.getPrivacyPolicyUrl());

            }
        };

        // 设置用户协议为链接样式
        spannableString.setSpan(userAgreementClickableSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置隐私政策为链接样式
        spannableString.setSpan(privacyPolicyClickableSpan, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将 TextView 的文本更新为 SpannableString
        textView.setText(spannableString);

        // 设置文本颜色
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#187FFF"));
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.parseColor("#187FFF"));

        spannableString.setSpan(blueSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(blueSpan2, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置点击事件监听器，以便支持链接跳转
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // 将 TextView 的文本更新为 SpannableString
        textView.setText(spannableString);
    }

    private void setPrivacyLink(TextView textView) {
        // This text contains only one title, at offsets 11 to 17, so only a policy link and a
        // single colour span are applied.
        String combinedText = "我们依据相关法律制定了《隐私政策》,请您在点击同意之前仔细阅读并充分理解相关条款。";

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(combinedText);

        // 隐私政策点击事件
        ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 在这里处理隐私政策文本的点击事件
                BrowserActivity.start(hostContext, "隐私政策", UserPrefs.getPrivacyPolicyUrl());

            }
        };


        // 设置隐私政策为链接样式
        spannableString.setSpan(privacyPolicyClickableSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 将 TextView 的文本更新为 SpannableString
        textView.setText(spannableString);

        // 设置文本颜色
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.parseColor("#0000FF"));

        spannableString.setSpan(blueSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置点击事件监听器，以便支持链接跳转
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // 将 TextView 的文本更新为 SpannableString
        textView.setText(spannableString);
    }


    public void dismiss() {
        dialog.dismiss();
    }


    public void setCancelable(boolean cancelable) {
        // Passed straight to the dialog. Unlike the outside-touch flag it is not stored, so show()
        // does not reapply it.
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        // Stored as well as applied, because show() sets the dialog's outside-touch flag from this
        // field on every call.
        this.cancelOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 80% of the screen, e.g. 720 px gives 576 px; the cast drops any fraction.
        lp.width = (int) (width * 0.8);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.getWindow().setAttributes(lp);
    }

    public void setOnDialogClickListener(PrivacyListener listener) {
        this.listener = listener;

    }


}
