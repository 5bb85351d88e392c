/*
 * Offers a go-VIP option, a watch-ad option and a close link; each dismisses the dialog and then
 * calls the matching OpenVipListener method. Setters toggle the ad section and the VIP group and
 * set the two titles on the views directly, while setMessage only stores text for show() to apply.
 * show() chooses between the message view and a placeholder view when the dialog is not already
 * visible, then sizes the window to 80% of the screen width and makes the dialog non-cancelable.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvitro.data.business.base.R;

public class OpenVipDialog {
    private Context context;
    public AlertDialog dialog;
    private TextView messageView;
    private TextView titleView;
    private TextView title1View;
    private ImageView iconView;
    private View closeView;
    private View emptyView;
    private OpenVipListener listener;
    private String message;
    private LinearLayout lookAdLayout,goVipLayout;

    private boolean lookAdShown = false;
    private boolean vipShown = false;

    public OpenVipDialog(Context context){
        this.context = context;
        createDialog();
    }

    private void createDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_open_vip_m_business, null);
        messageView = customView.findViewById(R.id.tv_dialog_content);
        iconView = customView.findViewById(R.id.iv_icon);
        titleView = customView.findViewById(R.id.tv_title);
        title1View = customView.findViewById(R.id.tv_title1);
        emptyView = customView.findViewById(R.id.view_isEmpty);
        // Starts in the no-message state with the placeholder shown; show() decides this again
        // each time it opens the dialog.
        messageView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        goVipLayout = customView.findViewById(R.id.ll_dialog_go_vip);
        lookAdLayout = customView.findViewById(R.id.ll_dialog_look_ad);
        closeView = customView.findViewById(R.id.tv_dialog_close);
        closeView.setOnClickListener(view-> onCloseClick(view));
        goVipLayout.setOnClickListener(view-> onGoVipClick(view));
        lookAdLayout.setOnClickListener(view-> onLookAdClick(view));
        builder.setView(customView);
        dialog = builder.create();
        if (dialog.getWindow() != null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
    }

    private void onCloseClick(View view){
        dismiss();
        if (listener != null){
            listener.cancel();
        }
    }

    private void onGoVipClick(View view){
        dismiss();
        if (listener != null){
            listener.onGoVipClick();
        }
    }

    private void onLookAdClick(View view){
        dismiss();
        if (listener != null){
            listener.onLookAdClick();
        }
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void setMessage(String text){
        // Only stored; nothing on screen changes until the next show() on a hidden dialog.
        message = text;
    }

    public void setLookAdVisible(boolean showAD){
        lookAdShown = showAD;
        // GONE rather than INVISIBLE, so the hidden section takes no layout space.
        if (showAD) {
            lookAdLayout.setVisibility(View.VISIBLE);
        } else {
            lookAdLayout.setVisibility(View.GONE);
        }
    }

    public void setVipVisible(boolean showVip){
        vipShown = showVip;
        // The icon, both titles and the go-VIP button are shown or hidden together as one group.
        if (showVip) {
            iconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            title1View.setVisibility(View.VISIBLE);
            goVipLayout.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            title1View.setVisibility(View.GONE);
            goVipLayout.setVisibility(View.GONE);
        }
    }

    public void setTitles(String firstTitle,String nextTitle){
        // Both title views must be found for either to be set; if one is missing, neither text
        // changes.
        if (titleView!=null&&title1View!=null) {
            titleView.setText(firstTitle);
            title1View.setText(nextTitle);
        }
    }

    public void show(){
        if (!dialog.isShowing()) {
            // A null or empty message shows the placeholder instead; setMessage("") followed by
            // show() hides messageView.
            if (!TextUtils.isEmpty(message)) {
                emptyView.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.GONE);
            }
            dialog.show();
        }
        // With a null context the width falls back to -1, and -1 * 0.8 truncates to an int width
        // of 0; a 1080-pixel screen gives 864.
        int screenWidth = this.context!=null? this.context.getResources().getDisplayMetrics().widthPixels : -1;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int)(screenWidth * 0.8);

        dialog.setCanceledOnTouchOutside(false);
        // Also blocks the back key, so only the close link, the two options or a call to dismiss()
        // close the dialog.
        dialog.setCancelable(false);

        dialog.getWindow().setAttributes(params);
    }

    public interface OpenVipListener {
        void onLookAdClick();
        void onGoVipClick();
        void cancel();
    }

    public void setOnDialogClickListener(OpenVipListener listener){
        this.listener = listener;
    }

}
