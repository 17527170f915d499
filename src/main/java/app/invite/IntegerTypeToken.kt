/*
 * Supplies the Int type that getMainLightableAchieve uses to parse each stored id.
 */
package app.invite

import com.google.gson.reflect.TypeToken as a_2

class IntegerTypeToken : a_2<Int>()
