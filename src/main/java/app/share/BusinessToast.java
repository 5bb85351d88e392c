/*
 * Shows messages through one Toast and view built once when the class loads, so each call reuses
 * them and replaces the text. Each method sets color and background before showing because the
 * shared view keeps whatever the previous call left.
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

public class BusinessToast {
    private static View view;

    private static Toast toast;

    /**
     * The static block inflates with this context, so first use must come after AppUtils can
     * supply the application.
     */
    private static Context context = AppUtils.getApplication();

    private static TextView textView;
    private static FrameLayout container;

    static {
        view = LayoutInflater.from(context).inflate(R.layout.layout_toast_m_business, null);
        textView = view.findViewById(R.id.tv_content);
        container = view.findViewById(R.id.fl_toast);
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Centered horizontally at the bottom and raised 500 pixels from the bottom edge.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 500);
        toast.setView(view);
    }

    public static void show(String text) {
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.getPaint().setFakeBoldText(false);
        container.setBackgroundResource(R.drawable.sp_toast_m_bussiness);
        textView.setText(text);

        // show never resets the duration, so it keeps whatever showWithDuration or showError last
        // set.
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
     * Red text and a separate background; fake bold is reset only in show, not here or in
     * showWithDuration.
     */
    public static void showError(String text, int duration) {
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#f70101"));
        container.setBackgroundResource(R.drawable.sp_read_toast_m_bussiness);
        toast.setDuration(duration);
        toast.show();
    }
}
