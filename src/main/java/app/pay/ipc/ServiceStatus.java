/*
 * BaseServiceClient reports NOT_FOUND for a refused bind, DISCONNECTED for a lost service.
 */
package app.pay.ipc;

/** The state of the binding to the Samsung Pay app's service. */
public enum ServiceStatus {
    CONNECTED,
    DISCONNECTED,
    /** The app or its service is not on the device, so nothing was bound. */
    NOT_FOUND
}
