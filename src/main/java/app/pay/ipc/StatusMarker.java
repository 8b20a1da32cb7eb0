package app.pay.ipc;

/** Marks a client of the Samsung Pay app's service whose state is reported as a ServiceStatus. */
public interface StatusMarker {
}
