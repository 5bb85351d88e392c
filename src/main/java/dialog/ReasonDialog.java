package dialog;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

import java.util.HashMap;

/**
 * The reason dialog: a list of reasons to tick (one or several) and a confirm button that reports
 * the ticked ones by position.
 */
public final class ReasonDialog {
    private ReasonDialog() {
    }

    public interface Listener<T> {
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data);

        void onCancel(BaseDialog dialog);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private final TextView titleView;
        private final LinearLayout listView;
        private boolean singleSelect = true;
        private Listener<String> listener;

        public Builder(Context context) {
            super(context);
            titleView = DialogLayouts.text(context, "", 18);
            DialogLayouts.setTitle(titleView, "");
            listView = new LinearLayout(context);
            listView.setOrientation(LinearLayout.VERTICAL);
            ScrollView scroll = new ScrollView(context);
            scroll.addView(listView);
            TextView cancelView = DialogLayouts.text(context, "取消", 16);
            TextView confirmView = DialogLayouts.text(context, "确定", 16);
            setContentView(DialogLayouts.frame(context, titleView, scroll, cancelView, confirmView));
            cancelView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCancel(getDialog());
                } else {
                    dismiss();
                }
            });
            confirmView.setOnClickListener(v -> {
                HashMap<Integer, String> selected = new HashMap<>();
                for (int i = 0; i < listView.getChildCount(); i++) {
                    CheckBox box = (CheckBox) listView.getChildAt(i);
                    if (box.isChecked()) {
                        selected.put(i, box.getText().toString());
                    }
                }
                if (selected.isEmpty()) {
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onSelected(getDialog(), selected);
                }
            });
        }

        public Builder setTitle(CharSequence title) {
            DialogLayouts.setTitle(titleView, title);
            return this;
        }

        public Builder setSingleSelect(boolean singleSelect) {
            this.singleSelect = singleSelect;
            return this;
        }

        public Builder setList(String... reasons) {
            listView.removeAllViews();
            for (String reason : reasons) {
                CheckBox box = new CheckBox(getContext());
                box.setText(reason);
                box.setOnCheckedChangeListener((button, checked) -> {
                    if (checked && singleSelect) {
                        for (int i = 0; i < listView.getChildCount(); i++) {
                            if (listView.getChildAt(i) != button) {
                                ((CheckBox) listView.getChildAt(i)).setChecked(false);
                            }
                        }
                    }
                });
                listView.addView(box);
            }
            return this;
        }

        /** Ticks the reason at this position. */
        public Builder setSelect(int position) {
            ((CheckBox) listView.getChildAt(position)).setChecked(true);
            return this;
        }

        /** Lays the reasons out as a plain list (the only layout this dialog has). */
        public Builder useRelativeLayout() {
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setListener(Listener<?> listener) {
            this.listener = (Listener<String>) listener;
            return this;
        }
    }
}
