/*
 * Displays messages through a single Toast whose view comes from layout_toast_freenum_m_business,
 * built once at class load and shared by all calls. Each method restyles the text and background
 * first, since the reused view carries over the last call's look.
 */
package app.share;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvitro.data.business.base.R;

import app.core.AppUtils;

public class FreeNumToast {
    private static View view;

    private static Toast toast;

    /**
     * Read at class load and used by the static block, so the application must be available from
     * AppUtils before this class is touched.
     */
    private static Context context = AppUtils.getApplication();

    private static TextView textView;
    private static FrameLayout container;

    static {
        view = LayoutInflater.from(context).inflate(R.layout.layout_toast_freenum_m_business, null);
        textView = view.findViewById(R.id.tv_content);
        container = view.findViewById(R.id.fl_toast);
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Bottom-centered, lifted 500 pixels above the bottom edge.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 500);
        toast.setView(view);
    }

    public static void show(String text) {
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.getPaint().setFakeBoldText(false);
        container.setBackgroundResource(R.drawable.sp_toast_m_bussiness);
        textView.setText(text);

        // Duration is not set here, so an earlier showWithDuration or showError still governs how
        // long this shows.
        toast.show();
    }

    public static void showWithDuration(String text, int duration) {
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#ffffff"));
        container.setBackgroundResource(R.drawable.sp_toast_m_bussiness);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Uses red text and a different background drawable; neither this method nor showWithDuration
     * clears the fake-bold flag.
     */
    public static void showError(String text, int duration) {
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#f70101"));
        container.setBackgroundResource(R.drawable.sp_read_toast_m_bussiness);
        toast.setDuration(duration);
        toast.show();
    }
}
