/*
 * Base for signal collectors. Its nested runnable hands a SignalsResult to a SignalsHandler. A
 * non-empty signal map is sent as the string form of a JSON object built from that map. Otherwise
 * the result's error is reported, or an empty string is sent when there is no error.
 */
package ads.signal;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.Map;

import signals.SignalsResult;

import org.json.JSONObject;

/**
 * Defines interface for signal collection implementations.
 */
public abstract class AbstractSignalsCollector implements SignalsCollector {
    public final class SignalsDispatcher implements Runnable {
        public SignalsHandler handler;
        public SignalsResult result;

        public SignalsDispatcher(SignalsHandler handler, SignalsResult result) {
            this.handler = handler;
            this.result = result;
        }

        @Override
        public final void run() {
            Map<String, String> signals = result.signals;
            // An empty map with a null error still goes to onSignalsCollected, with "" as the
            // payload, rather than being reported as a failure.
            if (signals.size() > 0) {
                JSONObject json = new JSONObject(signals);
                this.handler.onSignalsCollected(json.toString());
            } else {
                String error = result.error;
                if (error == null) {
                    this.handler.onSignalsCollected("");
                } else {
                    this.handler.onSignalsCollectionFailed(error);
                }
            }
        }
    }
}
