package model

import com.landator.network.center.entity.model.TypeConfig

/**
 * Asks the main screen to show the reward dialog for coins gained; callback gets whether the
 * reward was taken.
 */
class CoinsGainEvent(
    val coins: Int,
    val adPlaceId: String,
    val eventName: String? = null,
    val eventParams: Pair<String, String>? = null,
    val factor: TypeConfig? = null,
    val isDouble: Boolean = false,
    val callback: ((Boolean) -> Unit)? = null,
    val showNextGuide: Boolean = false
)
