/*
 * Shows a popup whose whole root view acts as one delete button; each tap on it calls onDelete on
 * the listener set through setOnDeleteLineListener, and does nothing while no listener is set.
 */
package com.selvitro.data.business.simulation.mvp.simulation;

import android.content.Context;
import android.view.View;

import com.selvitro.data.business.simulation.R;

import razerdp.basepopup.BasePopupWindow;

public class DeleteLinePopup extends BasePopupWindow {

    /**
     * Null until setOnDeleteLineListener is called.
     */
    private OnDeleteLineListener deleteListener;

    public DeleteLinePopup(Context context) {
        super(context);
        View rootView = createPopupById(R.layout.popup_delete_line);
        setContentView(rootView);
        rootView.setOnClickListener(view -> onDeleteClicked(view));
    }

    private void onDeleteClicked(View view) {
        if (deleteListener != null) {
            deleteListener.onDelete();
        }
    }

    public interface OnDeleteLineListener {
        void onDelete();
    }

    public void setOnDeleteLineListener(OnDeleteLineListener listener) {
        this.deleteListener = listener;
    }
}
