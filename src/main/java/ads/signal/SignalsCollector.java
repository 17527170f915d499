/*
 * Contract for collecting ad signals for a placement into a supplied SignalsResult, given a
 * context and retry state.
 */
package ads.signal;

import android.content.Context;

import ads.scar.RetryState;

import signals.SignalsResult;

/**
 * Retrieves the necessary ad signals.
 *
 */
public interface SignalsCollector {
    void collectSignals(Context context, String placementId, boolean updateOnCollect, RetryState retryState, SignalsResult result);
}
