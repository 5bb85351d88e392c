/*
 * Supplies the tab titles for a MagicIndicator CommonNavigator and ties each tab back to the
 * ViewPager it heads. The count and each title come from the list given at construction, matched
 * to pages by index.
 */
package navigator;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Title tabs over a ViewPager: one title per page, a tap selects its page.
 */
public class TitleNavigatorAdapter extends CommonNavigatorAdapter {
    private final ViewPager viewPager;
    /**
     * Held by reference and read on every getCount and getTitleView call, so its order must match
     * the pager's pages.
     */
    private final List<String> titles;

    public TitleNavigatorAdapter(Context context, ViewPager viewPager, List<String> titles) {
        this.viewPager = viewPager;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setNormalColor(Color.parseColor("#666666"));
        titleView.setSelectedColor(Color.parseColor("#FD4949"));
        // The lambda captures index, so each tab selects its own page.
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return titleView;
    }
}
