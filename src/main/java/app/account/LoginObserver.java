/*
 * Handles the result of a login request. On success it saves the user data and the token to the
 * presenter's preferences, and the positive result is reported only when the stream completes. A
 * failed response sets a login-failed message. A failed request is mapped in onError to a message
 * chosen by HTTP status, and it ends the stream without reaching onComplete.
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

import java.net.HttpURLConnection;

public class LoginObserver implements Observer<LoginResponse> {

    public final AccountPresenter authRepository;
    public final ErrorCallback errorCallback;
    /** Set once onNext has stored the token, so that onComplete reports success only then. */
    public boolean loggedIn;

    public LoginObserver(AccountPresenter authRepository, ErrorCallback error) {
        this.authRepository = authRepository;
        this.errorCallback = error;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(LoginResponse response) {
        // A null response (RxJava 2 never emits one) sets nothing here, nor does onComplete.
        if (response == null)
            return;

        String serverResponse = "Login response from server :" + response.toString();
        BaseActivity.logMessage();
        String tokenMessage = "Token -> \n " + (response.getResponse() != null ? response.getResponse().getToken() : null) + " \n <- Token";
        // A success without its inner response saves nothing and is reported as the failure below.
        if (response.isSuccessfullyLogined() && response.getResponse() != null) {
            // User data is saved before the token is checked, so it stays stored even when the
            // token turns out to be missing and an error follows.
            authRepository.preferences.saveUserData(response.getResponse().getUserData());
            if (response.getResponse() != null && response.getResponse().getToken() != null) {
                authRepository.preferences.saveString(PreferenceKeys.Key.TOKEN, response.getResponse().getToken());
                loggedIn = true;
                return;
            }
            // onComplete then sets nothing, so this error stays the result.
            errorCallback.setValue(new ErrorVO("Login failed unexpectedly", ErrorVO.TYPE.ERROR));
            return;
        }
        errorCallback.setValue(new ErrorVO("Login failed unexpectedly", ErrorVO.TYPE.ERROR));
    }

    @Override
    public void onError(Throwable e) {
        boolean isHttpException = (e instanceof HttpException);
        // This default covers non-HTTP failures and any HTTP status not listed below.
        int defaultErr = R.string.error_msg_login_failed_unexpectedly;
        if (isHttpException) {
            // Example: status 401 gives the 401 login message, 404 gives the 404 login message,
            // and 403 keeps the default login-failed message.
            switch (((HttpException) e).code()) {
                case HttpURLConnection.HTTP_NOT_FOUND:
                    defaultErr = R.string.network_error_404_login;
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    defaultErr = R.string.network_error_401_login;
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    defaultErr = R.string.network_error_500;
                    break;
                default:
                    break;
            }
            errorCallback.setValue(new ErrorVO(defaultErr, ErrorVO.TYPE.ERROR));
        } else
            errorCallback.setValue(new ErrorVO(defaultErr, ErrorVO.TYPE.ERROR));

        String message = "Login Error -> " + e.getMessage();
        BaseActivity.logMessage();
    }

    @Override
    public void onComplete() {
        // Runs only after a normal end; a stream that ends in onError never gets here, so no
        // positive result follows an error.
        if (loggedIn) errorCallback.setValue(new ErrorVO("", ErrorVO.TYPE.POSITIVE));
    }
}
