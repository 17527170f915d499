package service.messenger;

/**
 * The object ServiceKeeper checks before it starts or binds a service; it holds no state.
 */
public final class LockHolder {
}
