/*
 * Collects a feedback title and detail text in a dialog with a close icon and a submit button,
 * reporting both through FeedbackListener. Neither control dismisses the dialog, so the listener
 * decides when to call dismiss(), for example after checking the input. Getters expose the inputs,
 * the submit button and the root view for caller-side changes. The outside-touch flag is stored
 * and applied again on each show(), which also sizes the window to 80% of the screen width.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.selvitro.data.business.base.R;

import click.DebouncedClickListener;

public class FeedbackDialog {

    private Context context;
    private AlertDialog dialog;
    private FeedbackListener listener;

    private Button submitButton;
    private EditText detailEdit, titleEdit;
    private ImageView closeButton;

    public View rootView;

    /**
     * Defaults to true, so outside taps cancel unless setCanceledOnTouchOutside(false) is called.
     */
    private boolean canceledOutside = true;

    public FeedbackDialog(Context context){
        this.context = context;
        createDialog();
    }

    private void createDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
        closeButton = rootView.findViewById(R.id.iv_btn_);
        detailEdit = rootView.findViewById(R.id.ed_detail);
        titleEdit = rootView.findViewById(R.id.ed_title);
        submitButton = rootView.findViewById(R.id.btn_submit);

        closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null){
                    listener.onCloseClick();
                }
            }
        });

        submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {

                if (listener != null){
                    // Detail text goes first and title second, matching onSubmit(msg, title);
                    // swapping them would mix up the fields. Text is read at click time, so empty
                    // fields arrive as empty strings.
                    listener.onSubmit(detailEdit.getText().toString(), titleEdit.getText().toString());
                }
            }
        });

        builder.setView(rootView);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public void dismiss(){
        dialog.dismiss();
    }

    public Button getSubmitButton(){
        return submitButton;
    }

    public EditText getDetailEdit(){
        return detailEdit;
    }

    public EditText getTitleEdit() {
        return titleEdit;
    }

    public View getRootView(){
        return rootView;
    }

    public void setCancelable(boolean enable) {
        dialog.setCancelable(enable);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside){
        this.canceledOutside = canceledOnTouchOutside;
        if (dialog != null){
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    public void show(){
        dialog.show();

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int)(screenWidth * 0.8);

        // Applies the stored flag each time, so a value set at any point before show takes effect;
        // a 1080-pixel screen yields a width of 864.
        dialog.setCanceledOnTouchOutside(canceledOutside);

        dialog.getWindow().setAttributes(params);
    }

    public void setOnDialogClickListener(FeedbackListener listener){
        this.listener = listener;
    }

    public interface FeedbackListener {
        void onCloseClick();
        void onSubmit(String msg, String title);
    }

}
