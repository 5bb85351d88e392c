// Stand-in for MagicIndicator's tab title interface (not served): told when its tab is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Lacks the real interface's onEnter and onLeave methods.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
