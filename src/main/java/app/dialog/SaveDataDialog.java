/*
 * Wraps an AlertDialog around the dialog_save_data layout and reports the typed title and the
 * switch state to a SubmitListener. The dialog is built in the constructor, so the setters that
 * touch it can be called before show. show then widens the window to 80% of the screen and
 * reapplies the stored touch-outside setting. Submit does not dismiss the dialog; only the close
 * button does.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvitro.data.business.simulation.R;

import click.DebouncedClickListener;

public class SaveDataDialog {
    private AlertDialog dialog;
    private Context context;

    private ImageView closeButton, imageView;
    private Button submitButton;
    private EditText titleEdit;

    private Switch showSwitch;

    private TextView statusText;

    private SubmitListener listener;

    /**
     * Kept separately because show sets it on the dialog again, so the value chosen through
     * setCancelOnTouchOutside is what takes effect.
     */
    private boolean cancelOnTouchOutside = true;

    public SaveDataDialog(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_save_data, null);

        closeButton = contentView.findViewById(R.id.iv_btn_);
        titleEdit = contentView.findViewById(R.id.ed_title);
        imageView = contentView.findViewById(R.id.iv_img);
        showSwitch = contentView.findViewById(R.id.st_isshow);
        statusText = contentView.findViewById(R.id.tv_show_status);
        submitButton = contentView.findViewById(R.id.btn_submit);

        closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                dismiss();
            }
        });

        submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {

                // With no listener registered, a submit tap does nothing; closing the dialog after
                // a submit is up to the listener.
                if (listener != null){
                    listener.onSubmit(titleEdit.getText().toString(),showSwitch.isChecked());
                }

            }
        });

        showSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onShowSwitchChanged(buttonView, isChecked));

        builder.setView(contentView);
        dialog = builder.create();
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private static void onShowSwitchChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * These static accessors hand the given dialog's listener and views to code outside the class.
     */
    public static SubmitListener getListener(SaveDataDialog saveDataDialog) {
        return saveDataDialog.listener;
    }

    public static EditText getTitleEdit(SaveDataDialog saveDataDialog) {
        return saveDataDialog.titleEdit;
    }

    public static Switch getShowSwitch(SaveDataDialog saveDataDialog) {
        return saveDataDialog.showSwitch;
    }

    public interface SubmitListener{
        void onSubmit(String title,boolean isShow);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setCancelable(boolean b) {
        dialog.setCancelable(b);
    }

    public void setCancelOnTouchOutside(boolean b) {
        cancelOnTouchOutside = b;
        if (dialog != null){
            dialog.setCanceledOnTouchOutside(b);
        }
    }

    public void setTitle(String title) {
        titleEdit.setText(title);
    }

    /**
     * Width is written after dialog.show(), once the window is set up, and height is left as it
     * was. For example, a screen 1080 px wide gives (int)(1080 * 0.8) = 864 px.
     */
    public void show() {
        dialog.show();

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (screenWidth * 0.8);

        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);

        dialog.getWindow().setAttributes(attributes);

    }

    public void setOnDialogClickListener(SubmitListener submitListener) {
        listener = submitListener;
    }
}
