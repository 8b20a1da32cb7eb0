/*
 * Holds step three's entries and checks them. The static phone check returns an ErrorVO rather
 * than a boolean, so a screen can show its message, and hasAllFieldFilled reuses that check by
 * testing for the POSITIVE type. Every length limit here is strict, so a length equal to the bound
 * fails.
 */
package com.braveza.vos;

import android.util.Patterns;

import com.braveza.R;

/**
 * Sign-up step three: address, occupation, phone, gender (0 male, 1 other, -1 none chosen) and
 * date of birth.
 */
public class SignUpStepThreeVO {

    public String address;
    public String occupation;
    public String phoneNumber;
    /**
     * -1 means no gender chosen yet; hasAllFieldFilled fails until a setter replaces it.
     */
    public int gender = -1;
    public String dob;

    /**
     * POSITIVE for a phone number of under 40 characters, otherwise an ERROR with the
     * invalid-phone text.
     */
    public static ErrorVO isValidPhoneNumber(String phone) {
        // Null is tested first and length second, so an overlong string never reaches the pattern;
        // a 40-character number fails even when it would match the pattern.
        if (phone != null && phone.length() < 40 && Patterns.PHONE.matcher(phone).matches()) {
            return new ErrorVO("", ErrorVO.TYPE.POSITIVE);
        }
        return new ErrorVO(R.string.error_msg_invalid_phone_number, ErrorVO.TYPE.ERROR);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * False whenever one of the checks AccountPresenter.validateSignUpStepThree reports on would
     * fail: address under 100 characters, occupation and date of birth under 40, a gender and a
     * valid phone number.
     */
    public boolean hasAllFieldFilled() {
        // Each null test precedes its isEmpty and length calls, so the && chain stops before any
        // null dereference.
        return address != null && !address.isEmpty() && address.length() < 100
                && occupation != null && !occupation.isEmpty() && occupation.length() < 40
                && dob != null && !dob.isEmpty() && dob.length() < 40 && gender != -1
                && isValidPhoneNumber(phoneNumber).getErrorType() == ErrorVO.TYPE.POSITIVE;
    }
}
