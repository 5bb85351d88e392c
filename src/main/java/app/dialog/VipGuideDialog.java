/*
 * Shows a themed guide dialog with a close icon and a button, forwarding each tap to a
 * VipGuideListener. Neither tap dismisses the dialog, so the listener must call dismiss(). The
 * dialog field is public, so callers can also reach it directly.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.selvitro.data.business.base.R;

public class VipGuideDialog {
    public interface VipGuideListener {

        void onGoComment();

        void onClose();
    }

    private Context context;
    public AlertDialog dialog;
    private VipGuideListener listener;


    public VipGuideDialog(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme_NoBackground_m_business); // 传入自定义的主题样式
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_vip_guide_new_m_business, null);

        ImageView ivClose = view.findViewById(R.id.iv_dialog_cansel);
        LinearLayout goComment = view.findViewById(R.id.ll_btn_go_comment);

        ivClose.setOnClickListener(this::onCloseClick);
        goComment.setOnClickListener(this::onCommentClick);

        builder.setView(view);
        dialog = builder.create();
        // getIdentifier returns 0 when no such platform id exists, and the view may be absent. The
        // divider is therefore recoloured only if it is found.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) divider.setBackgroundColor(Color.TRANSPARENT); // 设置颜色为透明色
    }

    private void onCommentClick(View view) {
        if (null != listener) {
            // Without a registered listener both taps do nothing, and the dialog stays open.
            listener.onGoComment();
        }
    }

    private void onCloseClick(View view) {
        if (null != listener) {
            listener.onClose();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void setOnDialogClickListener(VipGuideListener listener) {
        this.listener = listener;
    }

}
