// Stand-in for the TitleBar library's click listener (com.hjq.bar.OnTitleBarListener, not served),
// under the package name the project's code imports it from.
package listener;

import com.hjq.bar.TitleBar;

public interface TitleBarListener {
    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
