/*
 * Builds a delay picker in code on the shared DialogLayouts frame: a subtitle, a row of minute and
 * second NumberPickers, then a hint. The hour is never shown; it comes from the default value and
 * is handed back unchanged on confirm. The constructor applies the 59 and 59 maxima through
 * setupPicker, so a new maximum needs setupPicker again, before setDefaultValue, for the clamp and
 * the picker range to agree. Confirm only reports to the listener and never dismisses.
 */
package dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

/**
 * The delay-time dialog: minute and second pickers (0 up to their maximum) that start at an
 * "HH:MM:SS" default and report hours, minutes and seconds on confirm.
 */
public final class DelayDialog {
    private DelayDialog() {
    }

    public interface DelayListener {
        void onConfirm(BaseDialog dialog, int hour, int minute, int second);

        void onCancel(BaseDialog dialog);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private final TextView titleView;
        private final TextView subtitleView;
        private final TextView hintView;
        private final NumberPicker minutePicker;
        private final NumberPicker secondPicker;
        private int maxMinute = 59;
        private int maxSecond = 59;
        /**
         * Parsed in setDefaultValue and returned as-is on confirm; no picker edits it, so it stays
         * 0 until a default is set.
         */
        private int hour;
        private DelayListener listener;

        public Builder(Context context) {
            super(context);
            titleView = DialogLayouts.text(context, "", 18);
            DialogLayouts.setTitle(titleView, "");
            subtitleView = DialogLayouts.text(context, "", 14);
            hintView = DialogLayouts.text(context, "", 12);
            minutePicker = new NumberPicker(context);
            secondPicker = new NumberPicker(context);
            LinearLayout pickers = new LinearLayout(context);
            pickers.setGravity(Gravity.CENTER);
            pickers.addView(minutePicker);
            pickers.addView(DialogLayouts.text(context, "分", 14));
            pickers.addView(secondPicker);
            pickers.addView(DialogLayouts.text(context, "秒", 14));
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(subtitleView);
            content.addView(pickers);
            content.addView(hintView);
            TextView cancelView = DialogLayouts.text(context, "取消", 16);
            TextView confirmView = DialogLayouts.text(context, "确定", 16);
            setContentView(DialogLayouts.frame(context, titleView, content, cancelView, confirmView));
            setupPicker();
            cancelView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCancel(getDialog());
                } else {
                    dismiss();
                }
            });
            confirmView.setOnClickListener(v -> {
                if (listener != null) {
                    // Without a listener confirm does nothing, while cancel still dismisses.
                    listener.onConfirm(getDialog(), hour, minutePicker.getValue(), secondPicker.getValue());
                }
            });
        }

        public Builder setTitle(CharSequence title) {
            DialogLayouts.setTitle(titleView, title);
            return this;
        }

        public Builder setSubtitle(CharSequence subtitle) {
            DialogLayouts.setTitle(subtitleView, subtitle);
            return this;
        }

        public Builder setHint(CharSequence hint) {
            DialogLayouts.setTitle(hintView, hint);
            return this;
        }

        /** The minute picker's maximum. */
        public Builder setMaxMinute(int maxMinute) {
            this.maxMinute = maxMinute;
            return this;
        }

        /** The second picker's maximum. */
        public Builder setMaxSecond(int maxSecond) {
            this.maxSecond = maxSecond;
            return this;
        }

        /**
         * Public so callers can reapply the ranges after setMaxMinute or setMaxSecond, which only
         * store the value.
         */
        public Builder setupPicker() {
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(maxMinute);
            secondPicker.setMinValue(0);
            secondPicker.setMaxValue(maxSecond);
            return this;
        }

        /** "HH:MM:SS"; an empty or malformed value starts at zero. */
        public Builder setDefaultValue(String time) {
            int[] parts = new int[3];
            if (!TextUtils.isEmpty(time)) {
                // For "01:30:45" parts become 1, 30 and 45; for "5:x" they become 5, 0 and 0, as
                // the bad field falls back to 0 and the missing one stays 0.
                String[] fields = time.split(":");
                // Fields past the third are ignored, so "1:2:3:4" uses only 1, 2 and 3.
                for (int i = 0; i < fields.length && i < 3; i++) {
                    try {
                        parts[i] = Integer.parseInt(fields[i].trim());
                    } catch (NumberFormatException e) {
                        parts[i] = 0;
                    }
                }
            }
            // Hours have no limit, so "30:00:00" keeps 30.
            hour = parts[0];
            // Only the upper bound is applied here, e.g. 75 with maxMinute 59 sets the picker to
            // 59.
            minutePicker.setValue(Math.min(parts[1], maxMinute));
            secondPicker.setValue(Math.min(parts[2], maxSecond));
            return this;
        }

        public Builder setListener(DelayListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
