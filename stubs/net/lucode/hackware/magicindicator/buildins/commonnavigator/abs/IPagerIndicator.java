// Stand-in for MagicIndicator's indicator interface (not served): follows the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Lacks the real interface's onPageScrollStateChanged and onPositionDataProvide methods.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
