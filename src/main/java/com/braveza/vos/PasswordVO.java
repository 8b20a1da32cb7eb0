/*
 * Holds the three password strings a form edits and turns them into a multipart request. The
 * checks build on each other: isValid tests one string's length and characters,
 * hasValidNewPassword adds equality of the new pair, and hasAllFieldsFilled adds the old password.
 * Changing one rule therefore changes every check above it. The fields start as empty strings, so
 * a fresh form fails every check without a null error.
 */
package com.braveza.vos;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The password form: the old password (when changing it), the new one and its confirmation. A
 * password counts when it has at least MIN_LENGTH characters, all of them basic Latin.
 */
public class PasswordVO {

    public static final int MIN_LENGTH = 4;

    public String oldPassword = "";
    public String password = "";
    public String confirmPassword = "";

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    /**
     * True when the text is made of basic Latin characters only.
     */
    public boolean checkIfContainsLatinCharacters(String text) {
        // The * quantifier lets the empty string match, which is why isValid tests length
        // separately; one character outside U+0000 to U+007F, such as "é", fails the whole match.
        return text != null && text.matches("\\p{InBasicLatin}*");
    }

    public boolean arePasswordsMatch() {
        // Calling equals on password keeps a null confirmation from throwing; two nulls count as
        // not matching.
        return password != null && password.equals(confirmPassword);
    }

    /**
     * The new password and its confirmation are long enough, Latin and equal.
     */
    public boolean hasValidNewPassword() {
        return isValid(password) && arePasswordsMatch();
    }

    /**
     * False whenever one of the checks AccountPresenter reports on would fail.
     */
    public boolean hasAllFieldsFilled() {
        return isValid(oldPassword) && hasValidNewPassword();
    }

    private boolean isValid(String text) {
        // Example: "abc" fails at length 3 < 4, "abcd" passes, and "abçd" fails the character
        // check.
        return text != null && text.length() >= MIN_LENGTH && checkIfContainsLatinCharacters(text);
    }

    /**
     * The form v1/password/reset takes.
     */
    public RequestBody createRequestBody() {
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("old_password", oldPassword)
                .addFormDataPart("password", password)
                .addFormDataPart("password_confirmation", confirmPassword)
                .build();
    }
}
