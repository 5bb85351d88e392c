/*
 * Prompts the user to open VIP or try, with a looping Lottie animation as the open-VIP tap target,
 * a try button and a close icon, each forwarding to OpenVipRepairListener. None of the handlers
 * dismiss the dialog, so the listener must call dismiss(). setTexts switches between two hint
 * texts and shows or hides the try button. show() sizes the window to 70% of the screen width and
 * makes the dialog non-cancelable.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.selvitro.data.business.base.R;

public class OpenVipRepairDialog {
    private Context context;
    private TextView hintView,openVipButton,tryButton;
    private LottieAnimationView animationView;
    private OpenVipRepairListener listener;
    public AlertDialog dialog;

    public OpenVipRepairDialog(Context context){
        this.context = context;
        createDialog();

    }
    private void createDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_repair_open_vip_m_business, null);
        hintView = customView.findViewById(R.id.tv_hint1);
        openVipButton = customView.findViewById(R.id.tv_btn_open_vip);
        tryButton           = customView.findViewById(R.id.tv_btn_try);
        ImageView closeImage = customView.findViewById(R.id.iv_close);
        animationView = customView.findViewById(R.id.animationView_submit);
        // Lottie loads the JSON animation from assets and looks up the images it references in the
        // assets images folder.
        animationView.setImageAssetsFolder("images");
        animationView.setAnimation("dialog_openvip_anim.json");
        animationView.loop(true);
        closeImage.setOnClickListener(view-> onCloseClick(view));
        // The tap on the animation view, not on openVipButton, reports onOpenVipClick;
        // openVipButton only receives its label from setTexts.
        animationView.setOnClickListener(view->  onOpenVipClick(view));
        tryButton.setOnClickListener(view->  onTryClick(view));
        builder.setView(customView);
        dialog = builder.create();
        if (dialog.getWindow() != null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
    }

    private void  onCloseClick(View view){
        // With no listener set, a tap does nothing and the dialog stays open.
        if (listener!=null)
        listener.close();
    }

    private void onOpenVipClick(View view){
        if (listener!=null)
        listener.onOpenVipClick();
    }

    private void onTryClick(View view){
        if (listener!=null)
        listener.onTryClick();
    }


    public void dismiss(){
        dialog.dismiss();
    }

    public void setTexts(boolean isTry,String openVipHint,String openVipHint2,String tryStr,String openVipStr){

        // True shows the first hint and the try button labelled tryStr; false shows the second
        // hint, hides the try button and ignores tryStr, while openVipStr is applied in both
        // cases.
        if (isTry) {
            hintView.setText(openVipHint);
            tryButton.setVisibility(View.VISIBLE);
            tryButton.setText(tryStr);
        } else {
            hintView.setText(openVipHint2);
            tryButton.setVisibility(View.GONE);
        }
        openVipButton.setText(openVipStr);

    }

    public void show(){
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // A null context yields -1, which truncates to a width of 0 after scaling by 0.7; a
        // 1080-pixel screen gives 756.
        int screenWidth = this.context!=null? this.context.getResources().getDisplayMetrics().widthPixels : -1;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int)(screenWidth * 0.7);


        dialog.setCanceledOnTouchOutside(false);
        // Neither outside taps nor the back key close the dialog; only the listener calling
        // dismiss() does.
        dialog.setCancelable(false);

        dialog.getWindow().setAttributes(params);
    }



    public interface OpenVipRepairListener {
        void onTryClick();

        void onOpenVipClick();

        void close();
    }

    public void setOnDialogClickListener(OpenVipRepairListener listener){
        this.listener = listener;
    }
}
