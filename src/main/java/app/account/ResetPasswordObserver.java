/*
 * Reports the outcome of a password reset request on the error callback. A response counts as a
 * success only when its success flag holds, which gives a positive message with empty text. A null
 * or unsuccessful response gives the reset-failure message. In onError, statuses 400 and 422 mean
 * the old password was wrong, and 500 gives the server-error message.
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

public class ResetPasswordObserver implements Observer<LoginResponse> {

    public final ErrorCallback errorCallback;

    public ResetPasswordObserver(AccountPresenter authRepository, ErrorCallback callback) {
        this.errorCallback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(LoginResponse response) {
        if (response == null || !response.isSuccessfullyLogined()) {
            errorCallback.setValue(new ErrorVO(R.string.error_msg_failed_reset_password, ErrorVO.TYPE.ERROR));
            return;
        }
        errorCallback.setValue(new ErrorVO("", ErrorVO.TYPE.POSITIVE));
    }

    @Override
    public void onError(Throwable e) {

        // HttpException and ConnectException have their own messages; any other throwable, such
        // as a timeout, gives the unexpected-error message.
        if (e instanceof HttpException){
            switch (((HttpException) e).code()) {
                // Both codes fall through to one case, so either one gives the wrong-old-password
                // message.
                case HttpURLConnection.HTTP_BAD_REQUEST:
                case 422:
                    errorCallback.setValue(new ErrorVO(R.string.error_msg_old_password_wrong, ErrorVO.TYPE.ERROR));
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR :
                    errorCallback.setValue(new ErrorVO(R.string.network_error_500, ErrorVO.TYPE.ERROR));
                    break;
               default:
                   errorCallback.setValue(new ErrorVO(R.string.title_msg_unexpected_error_occured, ErrorVO.TYPE.ERROR));
            }
        }
        else if (e instanceof ConnectException) {
            errorCallback.setValue(new ErrorVO(R.string.error_msg_no_network, ErrorVO.TYPE.ERROR));
        } else
            errorCallback.setValue(new ErrorVO(R.string.title_msg_unexpected_error_occured, ErrorVO.TYPE.ERROR));
    }

    @Override
    public void onComplete() {

    }
}
