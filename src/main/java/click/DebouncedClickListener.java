/*
 * Suppresses repeat clicks: onSafeClick runs only when at least 300 ms have passed since the last
 * accepted click.
 */
package click;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private static final int CLICK_INTERVAL = 300;
    /**
     * Static, so the 300 ms window is shared by every instance of every subclass.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= CLICK_INTERVAL) {
            lastClickTime = currentTime;
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
