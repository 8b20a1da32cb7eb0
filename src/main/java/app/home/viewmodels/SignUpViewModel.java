/*
 * Sign-up and login view model that forwards each step to an AccountPresenter or its authApi and
 * exposes the holders that results land in. Validation for steps two and three, login and email
 * availability go through presenter methods. Registration and the ID check are Rx requests run on
 * the io scheduler and delivered on the main thread to observers bound to registerResult or
 * mesIdResult. Local checks on the email and the ID write straight into emailResult or mesIdResult
 * without a request.
 */
package app.home.viewmodels;

import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.ImageVO;
import com.braveza.vos.MESCheckVO;
import com.braveza.vos.SignUpStepThreeVO;
import com.braveza.vos.SignUpStepTwoVO;
import com.braveza.vos.SignUpVO;

import app.account.AccountPresenter;
import app.account.MesIdCheckObserver;
import app.account.RegistrationObserver;
import app.callbacks.ErrorListener;
import app.callbacks.ProfileErrorCallback;
import app.callbacks.ProfileSuccessCallback;
import app.common.ErrorCallback;
import app.ui.base.BaseActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SignUpViewModel extends BaseViewModel {

    /**
     * These are the result holders passed to presenter calls and observers; screens read them
     * through the getters below.
     */
    public ErrorCallback<ErrorVO> stepTwoResult = new ErrorCallback<>();
    public ErrorCallback<ErrorVO> stepThreeResult = new ErrorCallback<>();
    public ErrorCallback<ErrorVO> mesIdResult = new ErrorCallback<>();

    public ErrorCallback<ImageVO> profileImage = new ErrorCallback<>();
    public ErrorCallback<ErrorVO> loginResult = new ErrorCallback<>();
    public ErrorCallback<ErrorVO> resetResult = new ErrorCallback<>();
    public ErrorCallback<String> mesId = new ErrorCallback<>();
    public ErrorCallback<ErrorVO> registerResult = new ErrorCallback<>();
    public ErrorCallback<ErrorVO> emailResult = new ErrorCallback<>();
    public AccountPresenter repository;

    public SignUpViewModel(AccountPresenter repository) {
        this.repository = repository;
    }

    public void submitStepThree(ProfileErrorCallback profileView, SignUpStepThreeVO vo) {
        // stepThreeResult is passed as the holder for this step's outcome; getStepThreeResult
        // returns it.
        this.repository.validateSignUpStepThree(profileView, vo, stepThreeResult);
    }

    public void submitStepTwo(ProfileSuccessCallback profileView, SignUpStepTwoVO vo) {
        // stepTwoResult is passed as the holder for this step's outcome; getStepTwoResult returns
        // it.
        this.repository.validateSignUpStepTwo(profileView, vo, stepTwoResult);
    }

    public void login(String email, String password, ErrorListener listener) {
        // loginResult is passed along with the listener; getLoginResult returns it.
        this.repository.login(email, password, listener, loginResult);
    }

    public void register(SignUpVO regData) {
        String msg = "user data before registering -> " + regData.toString();
        // BaseActivity.beforeRequest runs before the registration request is built and sent.
        BaseActivity.beforeRequest();
        // regData becomes a request body that is sent on an io thread; the response is delivered
        // on the main thread to a RegistrationObserver bound to registerResult.
        this.repository.authApi.register(regData.createRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegistrationObserver(this.repository, registerResult));
    }

    /**
     * Availability is checked only for emails that pass local validation. An invalid email gets
     * its format error on emailResult instead.
     */
    public void validateEmail(String email) {
        if (SignUpStepTwoVO.isValidEmail(email).getErrorType() == ErrorVO.TYPE.POSITIVE) {
            this.repository.checkEmailAvailability(email, emailResult);
        } else {
            // isValidEmail runs a second time here to produce the error that is published.
            emailResult.setValue(SignUpStepTwoVO.isValidEmail(email));
        }
    }

    public void checkMesId(String mesId) {
        // Only an ID that is non-empty and at most 20 characters goes to the server; e.g. 20
        // characters is checked remotely, while 21 is rejected here. A null ID throws from equals.
        if (!mesId.equals("") && mesId.length() <= 20) {
            // MesIdCheckObserver receives the checked ID along with mesIdResult.
            this.repository.authApi.checkMes(new MESCheckVO(mesId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MesIdCheckObserver(this.repository, mesIdResult, mesId));
        } else {
            // At most one of the two branches fires, because an empty ID has length 0.
            if (mesId.equals("")) {
                mesIdResult.setValue(new ErrorVO(R.string.error_msg_empty_mes_id, ErrorVO.TYPE.ERROR));
            }
            // An ID over 20 characters, e.g. 25, gets its own length message.
            if (mesId.length() > 20) {
                mesIdResult.setValue(new ErrorVO(R.string.error_msg_over_mesid, ErrorVO.TYPE.ERROR));
            }
        }
    }

    public ErrorCallback<ErrorVO> getEmailResult() {
        return emailResult;
    }

    /**
     * The view model holds no subscriptions, so there is nothing to release here.
     */
    @Override
    public void clearDisposables() {

    }

    public ErrorCallback<ErrorVO> getLoginResult() {
        return loginResult;
    }

    public ErrorCallback<ErrorVO> getResetResult() {
        return resetResult;
    }

    public ErrorCallback<String> getMesId() {
        return mesId;
    }

    public ErrorCallback<ErrorVO> getRegisterResult() {
        return registerResult;
    }

    public ErrorCallback<ErrorVO> getStepTwoResult() {
        return stepTwoResult;
    }

    public ErrorCallback<ErrorVO> getStepThreeResult() {
        return stepThreeResult;
    }

    public ErrorCallback<ErrorVO> getMesIdResult() {
        return mesIdResult;
    }

    public ErrorCallback<ImageVO> getProfileImage() {
        return profileImage;
    }
}
