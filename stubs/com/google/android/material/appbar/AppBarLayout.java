// Stand-in for com.google.android.material.appbar.AppBarLayout (material components, not among the
// build's libraries): SmartRefreshLayout's kernel checks for one around its content and needs the type
// to load. The app's layouts use none, so this bar never scrolls and never reports an offset.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
