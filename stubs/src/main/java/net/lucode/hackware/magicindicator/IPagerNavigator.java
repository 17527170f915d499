// Stand-in for MagicIndicator's IPagerNavigator (the library is not served here): what a
// MagicIndicator shows and hands the pager's page events to.
package net.lucode.hackware.magicindicator;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
