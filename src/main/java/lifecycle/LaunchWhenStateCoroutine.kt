package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns the Job; the block pauses while below the state and is cancelled when the owner is
 * destroyed.
 */
fun LifecycleOwner.launchWhenStateAtLeast(state: Lifecycle.State, block: suspend CoroutineScope.() -> Any?) =
    lifecycleScope.launch {
        // Runs the block only while the owner's lifecycle is at least in the given state
        lifecycle.whenStateAtLeast(state, block)
    }
