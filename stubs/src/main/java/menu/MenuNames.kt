// The names the app's code gives to MagicIndicator's adapter and tab item types (stand-ins in
// stubs/, see net.lucode.hackware.magicindicator): one type each, under two names.
package menu

typealias BaseMenuAdapter = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
typealias MenuItemView = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
