/*
 * Builds a centered vertical layout in code: a default spinning ProgressBar, then the percent
 * text, then the message. setMessage returns the dialog so it can be chained into show, while
 * setProgress only rewrites the percent text and can be called repeatedly as progress arrives.
 */
package com.selvitro.view.dialog.zz;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A progress dialog: a spinning wheel, the message and the progress in percent.
 */
public class WheelProgressDialog extends AppCompatDialog {
    private final TextView messageView;
    private final TextView progressView;

    public WheelProgressDialog(Context context) {
        super(context);
        // Converts 20 dp to pixels; at density 3.0 that is 60 px on each side.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        progressView = new TextView(context);
        messageView = new TextView(context);
        layout.addView(progressView);
        layout.addView(messageView);
        setContentView(layout);
    }

    public WheelProgressDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public void setProgress(int progress) {
        // The int is shown as given with a percent sign, e.g. 45 becomes "45%".
        progressView.setText(progress + "%");
    }
}
