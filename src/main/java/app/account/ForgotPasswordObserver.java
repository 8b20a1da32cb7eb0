/*
 * Turns the result of a forgot-password request into one message on the error callback, which is
 * the observer's only output. A response counts as a success only when isSuccessfullyLogined
 * holds, and then a positive message with empty text is set. Otherwise a reset-failure error is
 * set. Request failures reach onError and are mapped to messages by HTTP status or by the kind of
 * exception.
 */
package app.account;

import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.login.LoginResponse;

import app.common.ErrorCallback;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.HttpURLConnection;

public class ForgotPasswordObserver implements Observer<LoginResponse> {

    public final ErrorCallback errorCallback;

    public ForgotPasswordObserver(AccountPresenter authRepository, ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(LoginResponse value) {
        // A null value and a response whose success flag is false both give the same reset-failure
        // error.
        if (value == null || !value.isSuccessfullyLogined()) {
            errorCallback.setValue(new ErrorVO(R.string.error_msg_failed_reset_password, ErrorVO.TYPE.ERROR));
            return;
        }

        errorCallback.setValue(new ErrorVO("", ErrorVO.TYPE.POSITIVE));
    }

    @Override
    public void onError(Throwable e) {

        Integer errorMsg = R.string.title_msg_unexpected_error_occured;
        // Status 404 means the email was not found, 400 that it could not be resolved, and 500 a
        // server error; any other code falls to the unexpected-error message.
        if (e instanceof HttpException)
            switch (((HttpException) e).code()) {
                case HttpURLConnection.HTTP_NOT_FOUND:
                    errorCallback.setValue(new ErrorVO(R.string.error_msg_email_not_found, ErrorVO.TYPE.ERROR));
                    break;
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    errorCallback.setValue(new ErrorVO(R.string.error_msg_email_not_resolved, ErrorVO.TYPE.ERROR));
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    errorCallback.setValue(new ErrorVO(R.string.network_error_500, ErrorVO.TYPE.ERROR));
                    break;
                default:
                    errorCallback.setValue(new ErrorVO(errorMsg, ErrorVO.TYPE.ERROR));
            }
        else if (e instanceof ConnectException) {
            errorCallback.setValue(new ErrorVO(R.string.error_msg_no_network, ErrorVO.TYPE.ERROR));
        } else
            errorCallback.setValue(new ErrorVO(errorMsg, ErrorVO.TYPE.ERROR));

    }

    @Override
    public void onComplete() {

    }
}
