// Stand-in for MagicIndicator's navigator interface (net.lucode.hackware.magicindicator, not served):
// what MagicIndicator forwards the pager's movements to.
package net.lucode.hackware.magicindicator.abs;

/**
 * Only the three pager callbacks; the real interface also has attach, detach and
 * notifyDataSetChanged methods.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
