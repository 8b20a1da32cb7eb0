/*
 * Declares callbacks that show old-password, new-password and confirm-password errors, each given
 * an ErrorVO.
 */
package app.callbacks;

import com.braveza.vos.ErrorVO;

public interface AccountView extends ApiErrorMarker {
    void showOldPasswordError(ErrorVO errorVO);

    void showPasswordError(ErrorVO errorVO);

    void showConfirmPasswordError(ErrorVO errorVO);
}
