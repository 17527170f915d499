// Stand-in for MagicIndicator's CommonNavigator (the library is not served here): lays out in one
// row the tab items its adapter gives (sharing the width equally in adjust mode, else scrolling
// side by side) and selects the item of the selected page, deselecting the others.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Lays out the adapter's tab items in one row, built on attach to the indicator and rebuilt when a
 * different adapter is set while attached, and selects only the item at the selected page index.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private LinearLayout titleContainer;
    private int selectedIndex;
    private boolean attached;

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        this.adapter = adapter;
        if (attached) build();
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    private void build() {
        clearItems();
        removeAllViews();
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (adjustMode) {
            addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scroller = new HorizontalScrollView(getContext());
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adapter == null) return;
        adapter.init(getContext());
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView item = adapter.createItemView(getContext(), i);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) item, params);
            item.onAttach();
        }
        if (selectedIndex >= count) selectedIndex = 0;
        showSelection();
    }

    private void clearItems() {
        if (titleContainer == null) return;
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            ((IPagerTitleView) titleContainer.getChildAt(i)).onDetach();
        }
        titleContainer.removeAllViews();
    }

    private void showSelection() {
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            IPagerTitleView item = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == selectedIndex) item.select();
            else item.deselect();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
        clearItems();
    }

    /**
     * Scroll progress is ignored in this stub, unlike MagicIndicator, whose navigator passes it on
     * to animate the titles and indicator between pages.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        if (titleContainer != null) showSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
