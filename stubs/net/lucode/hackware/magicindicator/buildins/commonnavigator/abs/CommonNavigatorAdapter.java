// Stand-in for MagicIndicator's CommonNavigatorAdapter (not served): the tab count and one title view
// per tab; an indicator is optional.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * Gives null by default in this stub; in the real adapter getIndicator is abstract.
     */
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
