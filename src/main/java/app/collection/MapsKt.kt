/*
 * Builds maps from vararg or iterable pairs and copies existing maps. Several builders pick the
 * result by size: an empty map, a single-entry map, or a LinkedHashMap that keeps insertion order.
 */
package app.collection

import com.facebook.appevents.j_2
import java.util.Collections

public fun <K, V> hashMapOf(vararg pairs: Pair<K, V>): HashMap<K, V> {
    val capacity = j_2.i(pairs.size)
    val answer = HashMap<K, V>(capacity)
    answer.putPairs(pairs)
    return answer
}



public fun <K, V> linkedMapOf(vararg pairs: Pair<K, V>): Map<K, V> {
    // With no pairs the shared emptyMap() is returned instead of a new map, so callers get a
    // read-only Map.
    return if (pairs.size > 0)
        LinkedHashMap<K, V>(j_2.i(pairs.size)).apply { putPairs(pairs) }
    else
        emptyMap()
}

/**
 * Inserts in array order, so for a repeated key the value from the last pair wins.
 */
public fun <K, V> MutableMap<in K, in V>.putPairs(pairs: Array<out Pair<K, V>>) {
    for (pair in pairs) {
        this.put(pair.first, pair.second)
    }
}

public fun <K, V> pairsToMap(pairs: Iterable<Pair<K, V>>): Map<K, V> {

    return when ((pairs as Collection<Pair<K, V>>).size) {
        0 -> emptyMap()
        1 -> {
            val pair = (pairs as List<Pair<K, V>>)[0]
            // A single pair becomes an immutable Collections.singletonMap, which avoids allocating
            // a LinkedHashMap.
            Collections.singletonMap(pair.first, pair.second)
        }
        else -> LinkedHashMap<K, V>(j_2.i(pairs.size)).apply { associateTo(pairs) }
    }
}

/**
 * Returns the receiver so it can end an apply block; as with putPairs, a later duplicate key
 * overwrites an earlier one.
 */
public fun <K, V> MutableMap<in K, in V>.associateTo(pairs: Iterable<Pair<K, V>>): MutableMap<in K, in V> {
    for (pair in pairs) {
        this.put(pair.first, pair.second)
    }
    return this
}

public fun <K, V> Map<out K, V>.toMapOrEmpty(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> j_2.m(this)
        else -> toLinkedMap()
    }
}

/**
 * Always makes a fresh copy that keeps the source map's iteration order.
 */
public fun <K, V> Map<out K, V>.toLinkedMap(): Map<K, V> {
    return LinkedHashMap<K, V>(this)
}
