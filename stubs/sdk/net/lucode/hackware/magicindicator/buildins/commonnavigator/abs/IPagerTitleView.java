// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry):
// a tab title; the navigator tells it when it is selected or not (onEnter/onLeave with percent 1
// on every page change, then onSelected/onDeselected).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
