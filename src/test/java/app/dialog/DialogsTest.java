/*
 * Shows two dialogs on a Robolectric AppCompatActivity and clicks their buttons through
 * ShadowDialog.getLatestDialog. Each click must reach its own listener method once, in click
 * order. The activity is an instance field, so each test gets a fresh one.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.selvitro.data.business.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void confirmDialogOpensAndReportsItsButtons() throws InterruptedException {
        List<String> clicks = new ArrayList<>();
        // The last two strings are the texts of the left and right buttons.
        DeleteConfirmDialog dialog = new DeleteConfirmDialog(activity, "确认注销吗？", "取消", "注销");
        dialog.setOnDialogClickListener(new DeleteConfirmDialog.DeleteConfirmListener() {
            @Override
            public void onLeftClick() {
                clicks.add("left");
            }

            @Override
            public void onRightClick() {
                clicks.add("right");
            }
        });
        dialog.show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The right button is clicked first, so the recorded order shows that each view reaches
        // its own callback rather than a shared one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right_btn).performClick();
        Thread.sleep(320); // the buttons share one 300 ms debounce window
        // Without the pause above, this click would land inside the debounce window and be
        // dropped, leaving only "right".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_left_btn).performClick();
        assertEquals(List.of("right", "left"), clicks);
    }

    @Test
    public void vipGuideDialogOpens() {
        List<String> clicks = new ArrayList<>();
        VipGuideDialog dialog = new VipGuideDialog(activity);
        dialog.setOnDialogClickListener(new VipGuideDialog.VipGuideListener() {
            @Override
            public void onGoComment() {
                clicks.add("comment");
            }

            @Override
            public void onClose() {
                clicks.add("close");
            }
        });
        dialog.show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Only the go-comment button is clicked, so onClose must not fire.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_btn_go_comment).performClick();
        assertEquals(List.of("comment"), clicks);
    }
}
