// Stands in for MagicIndicator's IPagerTitleView (not served): a tab title told when it is selected or not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelectState(int index, int totalCount);

    void onNormalState(int index, int totalCount);
}
