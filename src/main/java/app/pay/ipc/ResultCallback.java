/*
 * Callback type whose binder registerCallback sends to the service.
 */
package app.pay.ipc;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
}
