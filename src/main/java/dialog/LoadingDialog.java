package dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hjq.base.BaseDialog;

/**
 * The loading ("please wait") dialog: a spinner and "加载中…".
 */
public final class LoadingDialog {
    private LoadingDialog() {
    }

    public static class DialogBuilder extends BaseDialog.Builder<DialogBuilder> {

        public DialogBuilder(Context context) {
            super(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            int pad = DialogLayouts.dp(context, 20);
            layout.setPadding(pad, pad, pad, pad);
            layout.addView(new ProgressBar(context));
            layout.addView(DialogLayouts.text(context, "加载中…", 14));
            setContentView(layout);
        }
    }
}
