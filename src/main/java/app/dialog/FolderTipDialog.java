/*
 * Shows a tip with a highlighted phrase and two buttons; each button dismisses the dialog first
 * and then calls the matching method of the FolderTipListener passed to the constructor. The
 * highlight is applied once at build time by coloring a fixed bracketed phrase inside the text the
 * layout already holds. show() sizes the window to 80% of the screen width and lets outside taps
 * cancel, which closes it without calling the listener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvitro.data.business.base.R;

import click.DebouncedClickListener;

public class FolderTipDialog {

    private Context context;
    private AlertDialog dialog;
    private FolderTipListener listener;

    private TextView contentView, rightButton, leftButton;

    public FolderTipDialog(Context context, FolderTipListener listener){
        this.context = context;
        this.listener = listener;

        createDialog();
    }

    private void createDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View customView = LayoutInflater.from(context).inflate(R.layout.layout_android_r_permission_m_business, null);
        contentView = customView.findViewById(R.id.tv_dialog_content);
        leftButton = customView.findViewById(R.id.tv_dialog_left_btn);
        rightButton = customView.findViewById(R.id.tv_dialog_right_btn);

        // Works on the text the layout supplies, so it runs after the view lookup and before the
        // dialog is built.
        highlightFolderHint(contentView);

        rightButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The dialog is closed before the listener runs, so the callback always sees it
                // already dismissed.
                dialog.dismiss();

                if (listener != null){
                    listener.onRightClick();
                }
            }
        });

        leftButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                dialog.dismiss();

                if (listener != null){
                    listener.onLeftClick();
                }
            }
        });

        builder.setView(customView);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    private void highlightFolderHint(TextView tv){
        SpannableStringBuilder span=new SpannableStringBuilder();
        // The builder copies the layout text so a colored range can be attached without changing
        // the string itself.
        String str=tv.getText().toString();
        span.append(str);

        // 8 is the length of the highlighted hint text
        int start = str.indexOf("【使用此文件夹】");

        // The span covers start up to start + 8; if the phrase begins at index 10, characters 10
        // through 17 are colored, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // uncolored.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#1E90FF")),start,start + 8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the TextView route touches to clickable spans; the only span
        // set here is a color span.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(span);
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void show(){
        dialog.show();

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int)(screenWidth * 0.8);

        // Cancelling by an outside tap bypasses both listener methods.
        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setAttributes(params);
    }

    public interface FolderTipListener {
        void onLeftClick();
        void onRightClick();
    }

}
