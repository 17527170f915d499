// Stand-in for Play Core's InstallState (an app-store service, not rebuilt here): the status of a
// store download, 11 once it is downloaded and waits to be installed.
package com.google.android.play.core.install;

public final class InstallState {
    public static final int DOWNLOADED = 11;

    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
