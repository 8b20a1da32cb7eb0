/*
 * Declares error callbacks for the username, email, profile picture, password and confirm-password
 * fields, each receiving an ErrorVO.
 */
package app.callbacks;

import com.braveza.vos.ErrorVO;

public interface ProfileSuccessCallback extends ApiErrorMarker {
    void showUsernameError(ErrorVO errorVO);
    void showEmailError(ErrorVO errorVO);
    void showProfilePictureError(ErrorVO errorVO);
    void showPasswordError(ErrorVO errorVO);
    void showConfirmPasswordError(ErrorVO errorVO);
}
