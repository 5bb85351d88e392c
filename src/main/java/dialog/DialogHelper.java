/*
 * Builds the common two-button message dialog in code on the DialogLayouts frame. The Builder
 * keeps all four text views, so the setters can change the title, message and button labels after
 * construction, and each resource-id setter and alias feeds the same CharSequence setter. Both
 * buttons read the listener at tap time: when one is set, it gets the dialog and has to dismiss
 * it.
 */
package dialog;

import android.content.Context;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

/**
 * The message dialog: a title and/or message with cancel and confirm buttons, each reported to the
 * listener (which dismisses); without a listener a button just closes the dialog.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public interface DialogListener {
        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }

    public static class DialogBuilder extends BaseDialog.Builder<DialogBuilder> {
        private final TextView titleView;
        private final TextView messageView;
        private final TextView cancelView;
        private final TextView confirmView;
        private DialogListener listener;

        public DialogBuilder(Context context) {
            super(context);
            titleView = DialogLayouts.text(context, "", 18);
            messageView = DialogLayouts.text(context, "", 15);
            cancelView = DialogLayouts.text(context, "取消", 16);
            confirmView = DialogLayouts.text(context, "确定", 16);
            DialogLayouts.setTitle(titleView, "");
            setContentView(DialogLayouts.frame(context, titleView, messageView, cancelView, confirmView));
            cancelView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCancel(getDialog());
                } else {
                    dismiss();
                }
            });
            confirmView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onConfirm(getDialog());
                } else {
                    dismiss();
                }
            });
        }

        public DialogBuilder setTitle(CharSequence title) {
            DialogLayouts.setTitle(titleView, title);
            return this;
        }

        public DialogBuilder setMessage(CharSequence message) {
            // Plain setText, unlike the title, so this setter never changes the message view's
            // visibility.
            messageView.setText(message);
            return this;
        }

        public DialogBuilder setConfirm(CharSequence text) {
            confirmView.setText(text);
            return this;
        }

        /**
         * Alias of setConfirm; both end in the same TextView.
         */
        public DialogBuilder setConfirmText(CharSequence text) {
            return setConfirm(text);
        }

        public DialogBuilder setPositiveButton(int textId) {
            // Resolves the string resource through the builder's context; an unknown id makes
            // getString throw.
            return setConfirm(getContext().getString(textId));
        }

        public DialogBuilder setCancel(CharSequence text) {
            cancelView.setText(text);
            return this;
        }

        /**
         * Alias of setCancel.
         */
        public DialogBuilder setCancelText(CharSequence text) {
            return setCancel(text);
        }

        public DialogBuilder setNegativeButton(int textId) {
            // Resolved the same way as the confirm resource.
            return setCancel(getContext().getString(textId));
        }

        public DialogBuilder setListener(DialogListener listener) {
            // May be set after construction, since the click handlers read this field when tapped.
            this.listener = listener;
            return this;
        }
    }
}
