package app.ipc;

/**
 * Marks both ends of the remote interface.
 */
public interface RemoteInterface {
}
