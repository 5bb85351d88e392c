/*
 * Asks the user to confirm a message with two text buttons and reports which was tapped through
 * DeleteConfirmListener. Neither button dismisses the dialog itself, so the listener has to call
 * dismiss(). Setters for cancel behavior, message and right-button color act on views built in the
 * constructor. The outside-touch flag is stored and applied again on every show(), which also
 * sizes the window to 70% of the screen width.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvitro.data.business.base.R;

import click.DebouncedClickListener;

public class DeleteConfirmDialog {

    private Context context;
    private AlertDialog dialog;
    private DeleteConfirmListener listener;

    private String message = null, leftText = null, rightText = null;
    private TextView titleView, leftButton, rightButton;

    /**
     * Kept so show() can apply it again; it starts true, so outside taps cancel unless the caller
     * turns that off.
     */
    private boolean canceledOnTouchOutside = true;

    public DeleteConfirmDialog(Context context,String message,String leftText,String rightText){
        this.context = context;
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
        createDialog();
    }

    private void createDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_filter_delete_m_business, null);
        titleView = v.findViewById(R.id.tv_dialog_content);
        leftButton = v.findViewById(R.id.tv_dialog_left_btn);
        rightButton = v.findViewById(R.id.tv_dialog_right_btn);

        titleView.setText(message);

        // A null or empty label leaves the text from the layout in place; the same holds for the
        // right button below.
        if (!TextUtils.isEmpty(leftText)){
            leftButton.setText(leftText);
        }

        if (!TextUtils.isEmpty(rightText)){
            rightButton.setText(rightText);
        }

        // Both handlers do nothing until setOnDialogClickListener has been called.
        rightButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null){
                    listener.onRightClick();
                }
            }
        });

        leftButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null){
                    listener.onLeftClick();
                }
            }
        });

        builder.setView(v);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void setCancelable(boolean enable) {
        dialog.setCancelable(enable);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside){
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        // Applies the value at once when the dialog exists; show() applies the stored value again
        // either way.
        if (dialog != null){
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    public void setMessage(String message) {
        // A null or empty message is ignored and the previous text stays.
        if (!TextUtils.isEmpty(message)) {
            titleView.setText(message);
        }
    }

    public void setRightTextColor(int type){
        // Only type 1 selects the first color; every other value, including 0 or negatives,
        // selects the second.
        if(type == 1) {
            rightButton.setTextColor(Color.parseColor("#FA2222"));

        }else{
            rightButton.setTextColor(Color.parseColor("#1E90FF"));

        }
    }

    public void show(){

        // Calling show() on a visible dialog skips a second show but still applies the width and
        // outside-touch setting.
        if (!dialog.isShowing()){
            dialog.show();

        }

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // On a 1080-pixel-wide screen this gives a width of 756.
        params.width = (int)(screenWidth * 0.7);

        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        dialog.getWindow().setAttributes(params);
    }

    public void setOnDialogClickListener(DeleteConfirmListener listener){
        this.listener = listener;
    }

    public interface DeleteConfirmListener {
        void onLeftClick();
        void onRightClick();
    }

}
