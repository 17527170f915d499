package service.helper;

import app.keepalive.KeepAliveService;
import app.keepalive.ServiceKeeper;

/**
 * Ties a keep-alive service to ServiceKeeper: the first service made records the application
 * context and its own class, so the watchdog can start it again.
 */
public final class KeepAliveHelper {
    public final KeepAliveService service;

    public KeepAliveHelper(KeepAliveService service) {
        this.service = service;
        if (ServiceKeeper.keepAliveServiceClass == null) {
            ServiceKeeper.keepAliveServiceClass = service.getClass();
        }
    }
}
