/*
 * Prompts for a short text value with a title, an edit field, a unit label and two buttons,
 * reporting taps through EditDialogListener. Callers read the typed text and change the unit label
 * through getEditText and getUnitView. The buttons do not dismiss; whenever the dialog is
 * dismissed, a task posted 200 ms later hides the soft keyboard if it is still visible. show()
 * sizes the window to 80% of the screen width and turns off outside-touch cancel.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.selvitro.data.business.base.R;
import com.selvitro.data.business.base.widget.XEditText;

public class EditTextDialog {

    private Context context;
    private AlertDialog dialog;
    private EditDialogListener listener;

    private String title = null, leftText = null, rightText = null;
    private XEditText editText;
    private TextView leftButton, rightButton, unitView;



    public EditTextDialog(Context context, String title, String leftText, String rightText){
        this.context = context;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        createDialog();
    }

    private void createDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.inputDialog_m_business);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_edit_m_business, null);
        TextView tvTitle = v.findViewById(R.id.tv_dialog_title);

        editText = v.findViewById(R.id.ed_dialog);
        unitView = v.findViewById(R.id.tv_unit);
        leftButton = v.findViewById(R.id.tv_dialog_left_btn);
        rightButton = v.findViewById(R.id.tv_dialog_right_btn);

        // Focus is requested at build time so the field is already focused when the dialog
        // appears.
        editText.requestFocus();
        // Default limit of 20 characters; setMaxLength replaces this whole filter array, so this
        // limit does not survive it.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        tvTitle.setText(title);

        if (!TextUtils.isEmpty(leftText)){
            leftButton.setText(leftText);
        }

        if (!TextUtils.isEmpty(rightText)){
            rightButton.setText(rightText);
        }

        rightButton.setOnClickListener(view-> onRightClick(view));

        leftButton.setOnClickListener(view-> onLeftClick(view));

        builder.setView(v);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The listener runs on every dismissal path, whether dismiss(), the back key or anything
        // else that closes the dialog.
        dialog.setOnDismissListener(dialogInterface->onDialogDismissed(dialogInterface));
    }

    private void onRightClick(View view){
        if (listener != null){
            listener.onRightClick();
        }
    }

    private void onLeftClick(View view){
        if (listener != null){
            listener.onLeftClick();
        }
    }

    // Toggles the soft keyboard off if it is still visible after the dialog closed
    private void hideKeyboard(){
        // The cast requires the dialog's Context to be an Activity; any other Context throws
        // ClassCastException here. toggleSoftInput flips the keyboard state, so it is only called
        // when the keyboard is visible, where flipping hides it.
        if (KeyboardUtils.isSoftInputVisible((Activity) context)) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void onDialogDismissed(DialogInterface dialog){
        // The no-argument Handler binds to the calling thread's Looper, so dismissal must happen
        // on a thread that has one, normally the main thread; the keyboard check then runs 200 ms
        // later.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            hideKeyboard();
        },200);

    }

    public void dismiss(){
        dialog.dismiss();
    }

    public XEditText getEditText(){
        return editText;
    }

    public TextView getUnitView(){
        return unitView;
    }

    public void setRightTextColor(int type){
        if(type == 1) {
            rightButton.setTextColor(Color.parseColor("#FA2222"));

        }else{
            rightButton.setTextColor(Color.parseColor("#1E90FF"));

        }
    }


    public void setMaxLength(int maxlength){
        // Replaces every filter, including the default 20-character one; setMaxLength(6) then
        // allows exactly six characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlength)});

    }

    public void show(){
        dialog.show();

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int)(screenWidth * 0.8);

        // Outside taps are ignored, so the dialog closes through the buttons' listener, dismiss()
        // or the back key.
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setAttributes(params);
    }

    public void setOnDialogClickListener(EditDialogListener listener){
        this.listener = listener;
    }

    public interface EditDialogListener {
        void onLeftClick();
        void onRightClick();
    }

}
