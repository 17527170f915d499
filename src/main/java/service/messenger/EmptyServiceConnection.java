/*
 * Service connection whose connect and disconnect callbacks do nothing, so binding with it causes
 * no reaction to either event.
 */
package service.messenger;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class EmptyServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
