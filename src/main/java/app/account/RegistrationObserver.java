/*
 * Handles the result of a registration request. From a successful response it stores the session
 * token and the user data, then reports the outcome through the result callback. A successful
 * response gives the registered-successfully message, and any other response gives the
 * registration-failed message. Request failures are mapped in onError by HTTP status or by the
 * kind of exception.
 */
package app.account;

import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.login.LoginResponse;

import app.ui.base.BaseActivity;
import app.prefs.PreferenceKeys;
import app.common.ErrorCallback;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.HttpURLConnection;

public class RegistrationObserver implements Observer<LoginResponse> {

    public final AccountPresenter authRepository;
    public final ErrorCallback resultCallback;

    public RegistrationObserver(AccountPresenter auth, ErrorCallback error) {
        authRepository = auth;
        resultCallback = error;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(LoginResponse value) {

        if (value != null && value.isSuccessfullyLogined()) {
            // A successful flag with no inner response still reports success but saves nothing.
            if (value.getResponse() != null) {
                authRepository.preferences.saveString(PreferenceKeys.Key.TOKEN, value.getResponse().getToken());
                // The member comes with the session, as after login, so the next screen reads its flags.
                authRepository.preferences.saveUserData(value.getResponse().getUserData());
            }
            resultCallback.postValue(new ErrorVO(R.string.positive_msg_registered_successfully, ErrorVO.TYPE.POSITIVE));
            // Returns so that the failure message below is not sent as well.
            return;
        }

        resultCallback.postValue(new ErrorVO(R.string.error_msg_registeraion_failed, ErrorVO.TYPE.ERROR));
    }

    @Override
    public void onError(Throwable e) {

        if (e instanceof HttpException) {
            // Any status other than 404, 401 and 500 keeps this unexpected-error default. A 404
            // reuses the login screen's 404 message.
            int defaultErr = R.string.title_msg_unexpected_error_occured;
            switch (((HttpException) e).code()) {
                case HttpURLConnection.HTTP_NOT_FOUND:
                    defaultErr = R.string.network_error_404_login;
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    defaultErr = R.string.network_error_401_registeration;
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    defaultErr = R.string.network_error_500;
                    break;
            }
            resultCallback.postValue(new ErrorVO(defaultErr, ErrorVO.TYPE.ERROR));
        } else if (e instanceof ConnectException) {
            resultCallback.setValue(new ErrorVO(R.string.error_msg_no_network, ErrorVO.TYPE.ERROR));
        } else {
            resultCallback.postValue(new ErrorVO(R.string.title_msg_unexpected_error_occured, ErrorVO.TYPE.ERROR));
        }

        String message = "Login Error -> " + e.getMessage();
        BaseActivity.logMessage();
    }

    @Override
    public void onComplete() {

    }
}
