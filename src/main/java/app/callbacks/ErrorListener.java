/*
 * Callbacks for an ErrorVO being raised and for it being dismissed.
 */
package app.callbacks;

import com.braveza.vos.ErrorVO;

public interface ErrorListener {
    void onError(ErrorVO errorVO);

    void onErrorDismissed(ErrorVO errorVO);
}
