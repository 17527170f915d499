// The name the app's code gives to MagicIndicator's tab item type (stand-in in stubs/, see
// net.lucode.hackware.magicindicator).
package navigation

typealias NavigatorItem = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
