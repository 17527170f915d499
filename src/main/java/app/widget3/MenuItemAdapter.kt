/*
 * Builds navigation menu items from parallel lists that are all indexed by position. The size of
 * textResIds sets the item count, so every other list needs at least that many entries or
 * createItemView throws IndexOutOfBoundsException. Each item's click goes to a
 * PagerItemClickListener holding the pager and that item's position.
 */
package app.widget3

import android.content.Context

import androidx.viewpager2.widget.ViewPager2

import ui.navigator.MainNavigatorItemView

import menu.BaseMenuAdapter
import menu.MenuItemView

import app.bootstrap.AppInitProvider

class MenuItemAdapter(
    val textResIds: List<Int>,
    val textColors: List<Int>,
    val iconColors: List<Int>,
    val iconSizes: List<Int>,
    val icons: List<Int?>,
    val backgrounds: List<Int>,
    val pager: ViewPager2
) : BaseMenuAdapter() {

    override fun init(context: Context) {

    }

    override fun getItemCount(): Int {
        return this.textResIds.size
    }

    override fun createItemView(
        context: Context,
        position: Int
    ): MenuItemView {
        // Built with the application context from AppInitProvider, not the context parameter.
        val itemView = MainNavigatorItemView(AppInitProvider.getAppContext())

        itemView.setText (textResIds[position])
        itemView.setTextColor(textColors[position])
        itemView.setIconColor(iconColors[position])
        itemView.setIconSize(iconSizes[position])
        // icons is List<Int?>, so a null entry is passed straight to setIcon.
        itemView.setIcon (icons[position])
        itemView.setBackground (backgrounds[position])
        itemView.setOnClickListener(PagerItemClickListener(pager, position))

        return itemView
    }

}
