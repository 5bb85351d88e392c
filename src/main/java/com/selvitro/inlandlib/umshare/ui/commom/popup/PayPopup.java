/*
 * Builds the payment sheet in code as a white vertical layout of two centered text rows inside a
 * BasePopupWindow. A row's click first dismisses the popup, then runs that row's action only if a
 * listener is set, and the action calls the matching listener method. The listener field is read
 * at tap time, not when the rows are built, so setOnPayClickListener may be called after
 * construction.
 */
package com.selvitro.inlandlib.umshare.ui.commom.popup;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

/**
 * The payment choice sheet: a WeChat row and an Alipay row; a tap reports the choice and closes it.
 */
public class PayPopup extends BasePopupWindow {
    private PayClickListener listener;

    public PayPopup(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        content.addView(row(activity, "微信支付", () -> listener.onWechatPay()));
        content.addView(row(activity, "支付宝支付", () -> listener.onAlipay()));
        setContentView(content);
    }

    private TextView row(Activity activity, String text, Runnable action) {
        TextView view = new TextView(activity);
        // Converts 16 dp to pixels; at density 2.0 each side gets 32 px of padding.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setText(text);
        view.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                action.run();
            }
        });
        return view;
    }

    public void setOnPayClickListener(PayClickListener listener) {
        this.listener = listener;
    }

    public interface PayClickListener {
        void onWechatPay();

        void onAlipay();
    }
}
