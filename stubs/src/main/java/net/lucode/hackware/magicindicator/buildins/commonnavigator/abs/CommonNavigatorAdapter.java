// Stand-in for MagicIndicator's CommonNavigatorAdapter (the library is not served here): gives a
// CommonNavigator its tab items; each item is a View that implements IPagerTitleView.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    /** Called before the navigator asks for its items. */
    public abstract void init(Context context);

    public abstract int getItemCount();

    public abstract IPagerTitleView createItemView(Context context, int position);
}
