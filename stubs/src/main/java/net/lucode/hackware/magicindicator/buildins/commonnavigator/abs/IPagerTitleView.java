// Stand-in for MagicIndicator's IPagerTitleView (the library is not served here): a tab item view,
// told when it is added to and removed from the navigator and when its page is selected or left.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onAttach();

    void onDetach();

    void select();

    void deselect();
}
