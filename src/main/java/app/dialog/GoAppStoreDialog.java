/*
 * Offers a close icon and a submit area; each one dismisses the dialog and then notifies
 * GoAppStoreListener through cancel() or onSubmitClick(). show() skips a second show on a visible
 * dialog but still sizes the window to 80% of the screen width and keeps outside taps from
 * cancelling it. The dialog field is public, so callers can reach the AlertDialog directly.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.selvitro.data.business.base.R;

public class GoAppStoreDialog {

    private Context context;
    public AlertDialog dialog;
    private GoAppStoreListener listener;

    private ImageView closeButton;
    private LinearLayout submitLayout;

    public GoAppStoreDialog(Context context){
        this.context = context;
        createDialog();
    }

    private void createDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_go_app_store_m_business, null);
        closeButton = customView.findViewById(R.id.iv_dialog_close);
        submitLayout = customView.findViewById(R.id.ll_submit);

        closeButton.setOnClickListener(view-> onCloseClick(view));
        submitLayout.setOnClickListener(view-> onSubmitClick(view));
        builder.setView(customView);
        dialog = builder.create();
        if (dialog.getWindow() != null){
            // A ColorDrawable with no color set replaces the default window background behind the
            // custom layout.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
    }

    private void onCloseClick(View view){
        // Dismissing first means the listener runs with the dialog already closed, so a listener
        // that calls show() again reopens it.
        dismiss();
        if (listener != null){
            listener.cancel();
        }
    }

    private void onSubmitClick(View view){
        dismiss();
        if (listener != null){
            listener.onSubmitClick();
        }
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void show(){
        if (!dialog.isShowing()) {
            dialog.show();
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int)(screenWidth * 0.8);

        // Outside taps are ignored, but the back key can still cancel, and that path calls neither
        // listener method.
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setAttributes(params);
    }

    public interface GoAppStoreListener {
        void onSubmitClick();
        void cancel();
    }

    public void setOnDialogClickListener(GoAppStoreListener listener){
        this.listener = listener;
    }

}
