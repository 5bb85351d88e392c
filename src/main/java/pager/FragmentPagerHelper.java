/*
 * Sets on the ViewPager an adapter that serves the given fragments by position, so page i is
 * fragments.get(i) and the page count is the list size.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Fills a ViewPager with a fixed list of fragments.
 */
public class FragmentPagerHelper {

    public static void bind(ViewPager viewPager, List<Fragment> fragments, FragmentManager manager) {
        // With this behaviour only the shown page's fragment is resumed; the others stop at
        // STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }
}
