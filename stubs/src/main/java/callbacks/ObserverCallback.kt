// Stand-in (stubs/) for the ad-measurement (Open Measurement) SDK's callback that the settings observer
// hands changes to. No measured ad session runs in this app, so it has nothing to forward.
package callbacks

class ObserverCallback
