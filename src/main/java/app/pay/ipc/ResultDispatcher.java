/*
 * deliver receives the connected SamsungPayService; deliverResult receives the ServiceStatus
 * instead.
 */
package app.pay.ipc;

/** Takes what a SamsungPayConnector obtained: the bound service, or the status when there is none. */
public interface ResultDispatcher {
    void deliverResult(ServiceStatus serviceStatus);

    void deliver(SamsungPayService service);
}
