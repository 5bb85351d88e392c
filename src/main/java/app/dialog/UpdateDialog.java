/*
 * Shows an update prompt with a message and update and cancel buttons. Debounced taps are passed
 * to an UpdateListener, and the dialog is not dismissed by them. The message is set from the
 * constructor and can be replaced later. setButtonMode switches between a cancellable form and one
 * with no cancel button that cannot be cancelled.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvitro.data.business.base.R;

import click.DebouncedClickListener;

/**
 * Wraps the update prompt. Button taps are forwarded to the nested UpdateListener.
 */
public class UpdateDialog {

    public interface UpdateListener {

        void onCancel();

        void onUpdate();
    }

    private Context context;
    private String content;
    private TextView contentView;
    private TextView cancelView;
    private TextView updateView;
    private AlertDialog dialog;

    private UpdateListener listener;

    /**
     * Records the last outside-touch setting; show() never reads it back.
     */
    private boolean cancelable = true;

    public UpdateDialog(Context context, String content) {
        this.context = context;
        this.content = content;
        // initViews needs content already assigned, because it copies content into the message
        // view.
        initViews();
    }

    private void initViews() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_update_m_business, null);
        contentView = view.findViewById(R.id.tv_dialog_content);
        cancelView = view.findViewById(R.id.tv_cancel);
        updateView = view.findViewById(R.id.tv_update);
        contentView.setText(content);
        // Neither button dismisses the dialog; the listener decides whether to close it with
        // dismiss().
        updateView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null) {
                    listener.onUpdate();
                }
            }
        });
        cancelView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        builder.setView(view);

        dialog = builder.create();

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void dismiss() {
        dialog.dismiss();
    }


    public void setCancelable(boolean canceled) {
        dialog.setCancelable(canceled);
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        cancelable = canceled;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceled);
        }
    }

    public void setContent(String content) {
        // Null or empty text is ignored, and the previous message stays on screen.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
    }

    public void setButtonMode(int mode) {
        // 3 时可取消；4、5 时隐藏取消按钮且不可取消
        switch (mode) {
            // Mode 3 restores the cancel button and both ways of cancelling. Modes 4 and 5 behave
            // identically, and any other value changes nothing.
            case 3:
                cancelView.setVisibility(View.VISIBLE);
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                break;
            case 4:
            case 5:
                cancelView.setVisibility(View.GONE);
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                break;
        }
    }

    public void show() {
        // No width or outside-touch setting is applied here, so the window keeps the builder's
        // default size.
        dialog.show();
    }

    public void setOnDialogClickListener(UpdateListener listener) {
        this.listener = listener;

    }


}
