/*
 * Validates account and sign-up form input and sends the account requests (login, password reset,
 * email verification and email availability) through AuthService with RxJava. Network work runs on
 * the io scheduler and results arrive on the Android main thread. The static helpers
 * validateField, validatePasswordField, checkGenderError and isWithinLength turn each input into
 * an ErrorVO whose TYPE is POSITIVE, NEUTRAL or ERROR. The form-level methods push per-field
 * results to their view callbacks and then report an overall ErrorVO through the ErrorCallback.
 * The constructor sets up the shared Validator instance that the password checks use, and logout
 * wipes the stored preferences.
 */
package app.account;

import static app.account.AccountPresenter.FormField.ADDRESS;
import static app.account.AccountPresenter.FormField.CONFIRMED_PASSWORD;
import static app.account.AccountPresenter.FormField.DOB;
import static app.account.AccountPresenter.FormField.EMAIL;
import static app.account.AccountPresenter.FormField.GENDER;
import static app.account.AccountPresenter.FormField.OCCUPATION;
import static app.account.AccountPresenter.FormField.PASSWORD;
import static app.account.AccountPresenter.FormField.USERNAME;
import static com.braveza.vos.ErrorVO.TYPE.ERROR;
import static com.braveza.vos.ErrorVO.TYPE.NEUTRAL;
import static com.braveza.vos.ErrorVO.TYPE.POSITIVE;

import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.PasswordVO;
import com.braveza.vos.SignUpStepThreeVO;
import com.braveza.vos.SignUpStepTwoVO;
import com.braveza.vos.login.LoginResponse;
import com.braveza.vos.login.LoginVO;

import app.ui.base.BaseActivity;
import app.data.api.AuthService;
import app.common.ErrorCallback;
import app.prefs.PreferenceKeys;
import app.utils.Validator;
import app.callbacks.ApiErrorMarker;
import app.callbacks.AccountView;
import app.callbacks.ErrorListener;
import app.callbacks.ProfileErrorCallback;
import app.callbacks.ProfileSuccessCallback;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

import okhttp3.MultipartBody;

public class AccountPresenter extends BaseApiRepository {

    /**
     * passwordApi serves only the reset-password request; authApi serves login, the password email
     * and the email check.
     */
    public AuthService passwordApi, authApi;

    public PreferenceKeys preferences;


    /**
     * Creates the Validator singleton if it is absent, so later password checks that go through
     * Validator find an instance set.
     */
    public AccountPresenter(AuthService passwordApi, AuthService authApi, PreferenceKeys preferences) {
        if (Validator.instance == null) {
            Validator.instance = new Validator();
        }
        this.passwordApi = passwordApi;
        this.authApi = authApi;
        this.preferences = preferences;
    }

    /**
     * Leaves both services and preferences null, so requests and logout on an instance built this
     * way need those fields set first.
     */
    public AccountPresenter() {
    }

    /**
     * An empty email is rejected locally with an ERROR result and no request. Otherwise the
     * address is sent as a one-part multipart form, and ForgotPasswordObserver reports the outcome
     * to callback. email must be non-null, since equals is called on it.
     */
    public void requestEmailVerification(String email, ErrorCallback<ErrorVO> callback) {
        if (!email.equals("")) {
            MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("email", email)
                    .build();
            authApi.sendPasswordEmail(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ForgotPasswordObserver(this, callback));
        } else {
            callback.onResult(new ErrorVO(R.string.error_msg_empty_email, ERROR));
        }
    }

    /**
     * The request runs only when the identifier is valid and the password is non-empty, but the
     * validation errors are reported separately afterwards, so one call can raise both an
     * identifier error and a password error. Example: a 25-character mesId with an empty password
     * sends nothing, passes the overflow error to onErrorDismissed and passes the empty-password
     * error to onError.
     */
    public void login(String mesId, String password, ErrorListener errorListener, ErrorCallback<ErrorVO> callback) {
        // The identifier must be 1 to 20 characters, as in sign-up: isWithinLength is below 21.
        if (!mesId.equals("") && isWithinLength(mesId, 21)) {
            if (!password.equals("")) {

                LoginVO dataToLogin = new LoginVO(mesId, password);
                new StringBuilder().append("Login Data before login :").append(dataToLogin.toString()).toString();
                BaseActivity.logInfo();
                // LoginObserver receives this presenter and callback and handles the server reply.
                authApi.login(dataToLogin)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoginObserver(this, callback));
            }
        }

        // Re-evaluates the guard above for the error case; the empty-identifier message takes
        // precedence over the overflow one.
        if (mesId.equals("") || !isWithinLength(mesId, 21)) {
            ErrorVO errorVO = mesId.equals("") ? new ErrorVO(R.string.error_msg_empty_mes_id, ERROR)
                    : new ErrorVO(R.string.error_msg_over_mesid, ERROR);

            errorListener.onErrorDismissed(errorVO);
        }

        if (password.equals("")) {
            errorListener.onError(new ErrorVO(R.string.error_msg_empty_password, ERROR));
        }

    }

    /**
     * hasAllFieldsFilled decides the path. When it holds, the body built by the VO goes to
     * resetPassword. Otherwise the field errors are shown and the callback gets an ERROR ErrorVO
     * with an empty message.
     */
    public void changePassword(AccountView accountView, PasswordVO passwordVO,
                               ErrorCallback<ErrorVO> callback) {
        if (passwordVO.hasAllFieldsFilled()) {
            passwordApi.resetPassword(passwordVO.createRequestBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResetPasswordObserver(this, callback));
        } else {
            ErrorVO oldPasswordError;
            // The Latin-character check comes first, and the length message appears only when that
            // check passes, so at most one old-password error is shown.
            if (!passwordVO.checkIfContainsLatinCharacters(passwordVO.getOldPassword())) {
                oldPasswordError = new ErrorVO(R.string.error_msg_non_eng_old_password, ERROR);
                accountView.showOldPasswordError(oldPasswordError);
            } else if (!Validator.getInstance().isWithinLength(passwordVO.getOldPassword(), PasswordVO.MIN_LENGTH)) {
                oldPasswordError = new ErrorVO(R.string.error_msg_less_than_minimum_old_password_length, ERROR);
                accountView.showOldPasswordError(oldPasswordError);
            }
            // The new password and its confirmation are checked next; because accountView is an
            // AccountView, validatePasswordFields shows their errors on it.
            validatePasswordFields(accountView, passwordVO);

            callback.setValue(new ErrorVO("", ERROR));
        }
    }

    /**
     * A complete form yields NEUTRAL, not POSITIVE as in step two. Otherwise every field's result,
     * POSITIVE ones included, goes to profileErrors and the overall value is ERROR. The strict
     * upper bound of isWithinLength allows an address of 1 to 99 characters and a date of birth or
     * occupation of 1 to 39.
     */
    public void validateSignUpStepThree(ProfileErrorCallback profileErrors, SignUpStepThreeVO vo, ErrorCallback<ErrorVO> callback) {
        ErrorVO errorVO = null;
        if (vo.hasAllFieldFilled()) {
            errorVO = new ErrorVO("", NEUTRAL);
        } else {
            profileErrors.showAddressError(validateField(vo.getAddress(), ADDRESS, 100));
            // A gender code of -1 means nothing was selected; see checkGenderError.
            profileErrors.showGenderError(checkGenderError(vo.getGender(), GENDER));
            profileErrors.showDobError(validateField(vo.getDob(), DOB, 40));
            profileErrors.showOccupationError(validateField(vo.getOccupation(), OCCUPATION, 40));

            // Phone validity is passed as a boolean flag rather than as an ErrorVO.
            profileErrors.setPhoneNumberValid(SignUpStepThreeVO.isValidPhoneNumber(vo.getPhoneNumber()));

            errorVO = new ErrorVO("", ERROR);
        }
        callback.setValue(errorVO);
    }

    /**
     * A complete form yields POSITIVE. Otherwise username and email (1 to 39 characters each) and
     * the password pair are checked, and the overall value is ERROR. The profile-picture error is
     * sent only when the photo URL is null, and a set picture gets no result.
     */
    public void validateSignUpStepTwo(ProfileSuccessCallback successCallback, SignUpStepTwoVO vo,
                                      ErrorCallback<ErrorVO> callback) {
        ErrorVO errorToBeReturned;
        if (vo.hasAllFieldFilled()) {
            errorToBeReturned = new ErrorVO("", POSITIVE);
        } else {
            successCallback.showUsernameError(validateField(vo.getUsername(), USERNAME, 40));
            successCallback.showEmailError(validateField(vo.getEmail(), EMAIL, 40));
            if (vo.getPhotoUrl() == null) {
                successCallback.showProfilePictureError(new ErrorVO(R.string.error_msg_empty_profile_picture, ERROR));
            }
            validatePasswordFields(successCallback, vo.getPasswordVO());
            errorToBeReturned = new ErrorVO("", ERROR);
        }
        callback.setValue(errorToBeReturned);
    }

    /**
     * Validates both password fields and passes any errors found to the given view,
     * depending on its type.
     *
     * @param apiErrorMarker view that shows the errors
     * @param passwordVO     password and its confirmation
     */

    public void validatePasswordFields(ApiErrorMarker apiErrorMarker, PasswordVO passwordVO) {

        ErrorVO passwordError = null, confirmPasswordError = null;

        // True only when both values are non-empty and not 1 to MIN_LENGTH - 1 characters long,
        // that is, when both are at least MIN_LENGTH characters. Example: a password one character
        // shorter than MIN_LENGTH makes isWithinLength true, so this is false and the per-field
        // checks below run.
        boolean allFieldsFilled = !passwordVO.getPassword().equals("")
                && !isWithinLength(passwordVO.getPassword(), PasswordVO.MIN_LENGTH)
                && !passwordVO.getConfirmPassword().equals("")
                && !isWithinLength(passwordVO.getConfirmPassword(), PasswordVO.MIN_LENGTH);

        if (!allFieldsFilled) {
            // validatePasswordField never returns null, so in this branch both fields get a
            // result, POSITIVE for a field that passes.
            passwordError = validatePasswordField(passwordVO.getPassword(), PASSWORD, PasswordVO.MIN_LENGTH);
            confirmPasswordError =
                    validatePasswordField(passwordVO.getConfirmPassword(), CONFIRMED_PASSWORD, PasswordVO.MIN_LENGTH);
        } else {
            // With both lengths acceptable, the checks run in priority order: non-Latin
            // characters, then Validator's length rule, then a mismatch, which marks both fields.
            // Only the first failing check sets an error, and when every check passes neither
            // field gets a result.
            if (!passwordVO.checkIfContainsLatinCharacters(passwordVO.getPassword())) {
                passwordError =
                        new ErrorVO(R.string.error_msg_non_eng_password, ERROR);

            } else if (!Validator.getInstance().isWithinLength(passwordVO.getPassword(), PasswordVO.MIN_LENGTH)) {

                passwordError = new ErrorVO(R.string.error_msg_less_than_minimum_password_length, ERROR);
            } else if (!passwordVO.getPassword().equals("") && !passwordVO.getConfirmPassword().equals("")) {
                if (!passwordVO.arePasswordsMatch()) {

                    passwordError =
                            new ErrorVO(R.string.error_msg_edtv_pwd_dont_match, ERROR);
                    confirmPasswordError = new ErrorVO(R.string.error_msg_edtv_pwd_dont_match, ERROR);
                }
            }
        }
        // The marker's type picks the callback methods; a marker that is neither an AccountView
        // nor a ProfileSuccessCallback receives nothing.
        if (apiErrorMarker instanceof AccountView) {
            if (passwordError != null) {
                ((AccountView) apiErrorMarker).showPasswordError(passwordError);
            }
            if (confirmPasswordError != null) {
                ((AccountView) apiErrorMarker).showConfirmPasswordError(confirmPasswordError);
            }
        } else if (apiErrorMarker instanceof ProfileSuccessCallback) {
            if (passwordError != null) {
                ((ProfileSuccessCallback) apiErrorMarker).showPasswordError(passwordError);
            }
            if (confirmPasswordError != null) {
                ((ProfileSuccessCallback) apiErrorMarker).showConfirmPasswordError(confirmPasswordError);
            }
        }
    }

    /**
     * Unlike requestEmailVerification, this makes no empty check; the email goes to the server as
     * given.
     */
    public void checkEmailAvailability(String email, ErrorCallback<ErrorVO> callback) {

        MultipartBody loginRequestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("email", email)
                .build();


        authApi.checkEmail(loginRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {

                        // A null reply, or one whose isSuccessfullyLogined is false, counts as a
                        // failed validation; otherwise the result is POSITIVE with an empty
                        // message.
                        ErrorVO errorVO = loginResponse == null || !loginResponse.isSuccessfullyLogined() ?
                                new ErrorVO(R.string.error_msg_email_validation_failed, ERROR) : new ErrorVO("", POSITIVE);

                        callback.setValue(errorVO);
                    }

                    @Override
                    public void onError(Throwable e) {

                        ErrorVO errorVO = new ErrorVO(R.string.error_msg_email_validation_failed, ERROR);

                        // HTTP 422 means the address is taken. Every other failure, non-HTTP
                        // errors included, keeps the generic validation-failed message.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;

                            if (httpException.code() == 422) {
                                errorVO = new ErrorVO(R.string.error_msg_email_is_taken, ERROR);
                            }
                        }

                        callback.setValue(errorVO);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Identifies which form field a check is for; validateField and validatePasswordField switch
     * on it to pick the message.
     */
    public enum FormField {
        USERNAME("Username"),

        PASSWORD("Password"),

        CONFIRMED_PASSWORD("Confirmed password"),

        EMAIL("Email Address"),

        ADDRESS("Address"),

        GENDER("Gender"),

        PROFILE_PIC_URL("Profile picture"),

        DOB("Date of birth"),

        PHONE_NUMBER("Phone number"),

        OCCUPATION("Occupation");

        FormField(String label) {

        }
    }

    /**
     * A code of -1 means nothing was chosen: for GENDER that gives the empty-gender error, and for
     * any other field NEUTRAL. Every other code gives POSITIVE.
     */
    public static ErrorVO checkGenderError(int code, FormField formField) {
        ErrorVO errorVO;
        if (code == -1) {
            if (formField == GENDER) {
                errorVO = new ErrorVO(R.string.error_msg_empty_gender, ERROR);
            } else {
                errorVO = new ErrorVO("", NEUTRAL);
            }
        } else {
            errorVO = new ErrorVO("", POSITIVE);
        }
        return errorVO;
    }

    /**
     * Passes when the text is non-empty and shorter than expectedLength; otherwise the field
     * chooses between its empty and overflow messages. DOB, GENDER and PROFILE_PIC_URL have only
     * the empty message, so an overlong value gets it too, and fields with no case, such as
     * PASSWORD, get NEUTRAL. Example: with 100 as the limit, a 100-character address gets the
     * overflow error and a 99-character one gets POSITIVE.
     */
    public static ErrorVO validateField(String inputText, FormField formField, int expectedLength) {

        ErrorVO errorVO;

        if (!inputText.equals("") && isWithinLength(inputText, expectedLength)) {
            errorVO = new ErrorVO("", POSITIVE);
        } else {
            switch (formField) {
                case USERNAME:
                    errorVO = inputText.equals("") ?
                            new ErrorVO(R.string.error_msg_empty_username, ERROR) :
                            new ErrorVO(R.string.error_msg_overflow_username, ERROR);
                    break;
                case EMAIL:
                    errorVO = inputText.equals("") ?
                            new ErrorVO(R.string.error_msg_empty_email, ERROR) :
                            new ErrorVO(R.string.error_msg_overflow_email, ERROR);
                    break;
                case ADDRESS:
                    errorVO = inputText.equals("") ?
                            new ErrorVO(R.string.error_msg_empty_address, ERROR) :
                            new ErrorVO(R.string.error_msg_overflow_address, ERROR);
                    break;
                case OCCUPATION:
                    errorVO = inputText.equals("") ?
                            new ErrorVO(R.string.error_msg_empty_occupation, ERROR) :
                            new ErrorVO(R.string.error_msg_overflow_occupation, ERROR);
                    break;
                case DOB:
                    errorVO = new ErrorVO(R.string.error_msg_empty_dob, ERROR);
                    break;
                case GENDER:
                    errorVO = new ErrorVO(R.string.error_msg_empty_gender, ERROR);
                    break;
                case PROFILE_PIC_URL:
                    errorVO = new ErrorVO(R.string.error_msg_empty_profile_picture, ERROR);
                    break;
                case PHONE_NUMBER:
                    errorVO = inputText.equals("") ?
                            new ErrorVO(R.string.error_msg_empty_phone_number, ERROR) :
                            new ErrorVO(R.string.error_msg_overflow_phone_number, ERROR);
                    break;
                default:
                    errorVO = new ErrorVO("", NEUTRAL);
            }
        }

        return errorVO;
    }

    /**
     * Same pattern as validateField, but the length rule comes from Validator and a non-empty
     * failing value gets the underflow message. Only PASSWORD and CONFIRMED_PASSWORD have
     * messages; every other field gives NEUTRAL.
     */
    public static ErrorVO validatePasswordField(String inputText, FormField formField, int expectedLength) {
        ErrorVO errorVO;
        if (!inputText.equals("") && Validator.getInstance().isWithinLength(inputText, expectedLength)) {
            errorVO = new ErrorVO("", POSITIVE);
        } else {
            switch (formField) {
                case PASSWORD:
                    errorVO = inputText.equals("") ?
                            new ErrorVO(R.string.error_msg_empty_password, ERROR) :
                            new ErrorVO(R.string.error_msg_underflow_password, ERROR);
                    break;
                case CONFIRMED_PASSWORD:
                    errorVO = inputText.equals("") ?
                            new ErrorVO(R.string.error_msg_empty_confirmed_password, ERROR) :
                            new ErrorVO(R.string.error_msg_underflow_confirmed_password, ERROR);
                    break;
                default:
                    errorVO = new ErrorVO("", NEUTRAL);
            }
        }

        return errorVO;
    }

    /**
     * Both bounds are strict: with expectedLength 21, lengths 1 to 20 pass, while 0 and 21 fail. A
     * null inputText throws NullPointerException.
     */
    public static boolean isWithinLength(String inputText, int expectedLength) {
        return inputText.length() > 0 && inputText.length() < expectedLength;
    }

    /**
     * Removes the token key and then calls clear on the whole preference store.
     */
    public void logout() {
        preferences.remove(PreferenceKeys.Key.TOKEN);
        preferences.clear();
    }

}
