package dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

/**
 * The text input dialog: a title and one field, whose text the confirm button reports.
 */
public final class InputDialog {
    private InputDialog() {
    }

    public interface InputListener {
        void onConfirm(BaseDialog dialog, String content);

        void onCancel(BaseDialog dialog);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private final TextView titleView;
        private final EditText inputView;
        private InputListener listener;

        public Builder(Context context) {
            super(context);
            titleView = DialogLayouts.text(context, "", 18);
            DialogLayouts.setTitle(titleView, "");
            inputView = new EditText(context);
            TextView cancelView = DialogLayouts.text(context, "取消", 16);
            TextView confirmView = DialogLayouts.text(context, "确定", 16);
            setContentView(DialogLayouts.frame(context, titleView, inputView, cancelView, confirmView));
            cancelView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCancel(getDialog());
                } else {
                    dismiss();
                }
            });
            confirmView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onConfirm(getDialog(), inputView.getText().toString());
                }
            });
        }

        public Builder setTitle(CharSequence title) {
            DialogLayouts.setTitle(titleView, title);
            return this;
        }

        public Builder setDefaultText(CharSequence text) {
            inputView.setText(text);
            inputView.setSelection(inputView.length());
            return this;
        }

        public Builder setListener(InputListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
