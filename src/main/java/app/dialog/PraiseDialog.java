/*
 * Shows a rating prompt: the star bar's value is kept in a field and handed to a PraiseListener
 * when the submit button is tapped. The constructor builds the dialog once from a layout. show()
 * then displays it unless UserPrefs reports praise as disabled, and sizes it on each call. Closing
 * dismisses the dialog before calling cancel(), while submitting leaves dismissal to the listener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.selvitro.data.business.base.R;
import com.selvitro.data.business.base.niceratingbar.NiceRatingBar;

import app.listener.ValueListener;
import app.util.UserPrefs;

public class PraiseDialog {
    public interface PraiseListener {

        void onRated(float rating);

        void cancel();
    }

    private Context context;
    private AlertDialog dialog;
    private NiceRatingBar ratingBar;
    private PraiseListener listener;
    private Button submitButton;
    /**
     * Last value reported by the rating bar. It stays 0 until the user moves the bar, so a submit
     * without touching the bar reports 0.
     */
    private float rating;
    private ImageView closeButton;


    public PraiseDialog(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_praise_m_business, null);
        closeButton = dialogView.findViewById(R.id.iv_dialog_close);
        submitButton = dialogView.findViewById(R.id.btn_submit);
        closeButton.setOnClickListener(this::onCloseClick);
        submitButton.setOnClickListener(this::onSubmitClick);
        ratingBar = dialogView.findViewById(R.id.ratingBar);
        // 设置评分变化监听
        ratingBar.setOnRatingChangedListener(new ValueListener() {
            @Override
            public void onValueChanged(float rating) {
                PraiseDialog.this.rating = rating;
            }
        });
        builder.setView(dialogView);

        dialog = builder.create();

        Window window = dialog.getWindow();
        if (null != window) {
            // Colour 0 is fully transparent, so only the inflated layout's own background is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    private void onCloseClick(View view) {
        dismiss();
        if (null != listener) {
            listener.cancel();
        }
    }

    private void onSubmitClick(View view) {
        if (null != listener) {
            // The dialog stays open after submit; the listener must call dismiss() if it should
            // close.
            listener.onRated(rating);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }


    public void show() {
        // When praise is disabled the dialog is never shown and no sizing happens.
        if (UserPrefs.isPraiseDisabled()) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 80% of the screen, e.g. 1080 px wide gives 864 px. Outside taps never cancel
        // this dialog.
        lp.width = (int) (width * 0.8);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(lp);
    }

    public void setOnDialogClickListener(PraiseListener listener) {
        this.listener = listener;

    }


}
