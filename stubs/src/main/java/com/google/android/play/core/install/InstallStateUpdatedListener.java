// Stand-in for Play Core's InstallStateUpdatedListener (an app-store service, not rebuilt here).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
