/*
 * Declares error callbacks for the address, gender, Dob and occupation fields, plus a phone-number
 * callback, each taking an ErrorVO.
 */
package app.callbacks;

import com.braveza.vos.ErrorVO;

public interface ProfileErrorCallback extends ApiErrorMarker {
    void showAddressError(ErrorVO errorVO);
    void showGenderError(ErrorVO errorVO);
    void showDobError(ErrorVO errorVO);

    void showOccupationError(ErrorVO errorVO);

    void setPhoneNumberValid(ErrorVO errorVO);
}
