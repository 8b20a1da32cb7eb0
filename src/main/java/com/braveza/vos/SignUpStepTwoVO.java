/*
 * Holds step two's account entries and checks them. Password rules are not repeated here:
 * getPasswordVO copies the pair into a fresh PasswordVO and hasAllFieldFilled asks it
 * hasValidNewPassword, so a change to PasswordVO's rules changes this step too. The email check
 * returns an ErrorVO so a screen can show its message.
 */
package com.braveza.vos;

import android.util.Patterns;

import com.braveza.R;

import java.io.File;

/**
 * Sign-up step two: the account's username, email, password with its confirmation, and the
 * profile photo picked as a local file.
 */
public class SignUpStepTwoVO {

    public String username;
    public String email;
    public String password;
    public String confirmedPassword;
    /**
     * A File, not a URL string; hasAllFieldFilled only checks that one was picked, that is, that
     * it is non-null.
     */
    public File photoUrl;

    /**
     * POSITIVE for an address of the email form, otherwise an ERROR with the invalid-email text.
     */
    public static ErrorVO isValidEmail(String email) {
        if (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return new ErrorVO("", ErrorVO.TYPE.POSITIVE);
        }
        return new ErrorVO(R.string.error_msg_invalid_email, ErrorVO.TYPE.ERROR);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmedPassword(String confirmedPassword) {
        this.confirmedPassword = confirmedPassword;
    }

    public File getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(File photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Builds a new object on each call, so edits to the returned PasswordVO never flow back here;
     * its old password keeps the PasswordVO default because only the new pair is copied.
     */
    public PasswordVO getPasswordVO() {
        PasswordVO passwordVO = new PasswordVO();
        passwordVO.setPassword(password);
        passwordVO.setConfirmPassword(confirmedPassword);
        return passwordVO;
    }

    /**
     * False whenever one of the checks AccountPresenter.validateSignUpStepTwo reports on would
     * fail: username and email of 1 to 39 characters, a photo, and a valid password pair.
     */
    public boolean hasAllFieldFilled() {
        // Lengths are strict, so a 40-character username or email fails.
        return username != null && !username.isEmpty() && username.length() < 40
                && email != null && !email.isEmpty() && email.length() < 40
                && photoUrl != null && getPasswordVO().hasValidNewPassword();
    }
}
