/*
 * Builds a pick-one dialog in code on the shared DialogLayouts frame. setItems copies the items
 * and rebuilds one text row per item, labelled with String.valueOf. A row tap hands the dialog,
 * its position and the stored item to the listener, which has to close the dialog itself; with no
 * listener a row tap does nothing, while cancel just dismisses.
 */
package dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The choice dialog: a title and a list of items; a tap on one reports its position and item.
 */
public final class ChoiceDialog {
    private ChoiceDialog() {
    }

    public interface ChoiceListener<T> {
        void onItemSelected(BaseDialog dialog, int position, T item);

        void onCancel(BaseDialog dialog);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private final TextView titleView;
        private final LinearLayout itemsView;
        private final List<Object> items = new ArrayList<>();
        private ChoiceListener<Object> listener;

        public Builder(Context context) {
            super(context);
            titleView = DialogLayouts.text(context, "", 18);
            DialogLayouts.setTitle(titleView, "");
            itemsView = new LinearLayout(context);
            itemsView.setOrientation(LinearLayout.VERTICAL);
            TextView cancelView = DialogLayouts.text(context, "取消", 16);
            TextView spacer = DialogLayouts.text(context, "", 16); // the frame's confirm slot: a choice needs none
            setContentView(DialogLayouts.frame(context, titleView, itemsView, cancelView, spacer));
            // Hidden after DialogLayouts.frame has placed it; GONE also takes it out of the
            // layout, so only cancel remains at the bottom.
            spacer.setVisibility(View.GONE);
            cancelView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCancel(getDialog());
                } else {
                    dismiss();
                }
            });
        }

        public Builder setTitle(CharSequence title) {
            DialogLayouts.setTitle(titleView, title);
            return this;
        }

        public Builder setItems(List<?> list) {
            // Cleared first so a second call replaces the list instead of appending to it; an
            // empty list leaves only the title and cancel.
            items.clear();
            items.addAll(list);
            itemsView.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                // Copied to a final local because the click lambda needs an effectively final
                // index.
                final int position = i;
                TextView itemView = DialogLayouts.text(getContext(), String.valueOf(items.get(i)), 16);
                itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemSelected(getDialog(), position, items.get(position));
                    }
                });
                itemsView.addView(itemView);
            }
            return this;
        }

        /**
         * Unchecked cast: the listener receives the Object items stored by setItems, so its type
         * argument should match that list.
         */
        @SuppressWarnings("unchecked")
        public Builder setListener(ChoiceListener<?> listener) {
            this.listener = (ChoiceListener<Object>) listener;
            return this;
        }
    }
}
