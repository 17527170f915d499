/*
 * Adapts a (String, Int) callback: each call ignores the text and passes the index and items to
 * f0_2.Q.
 */
package app.callback

import androidx.core.location.c_2
import com.facebook.internal.f0_2

class MapListCallback(val items: List<Map<String, Any?>>) :
    (String, Int) -> Unit {
    override fun invoke(text: String, index: Int) {
        f0_2.Q(c_2(index, items, 5))
    }


}
