/*
 * Handles the server reply to a trial subscription and reports the result as an ErrorVO through
 * callback. A successful reply marks the account active and in trial in the owning
 * PaymentManager's preferences before reporting POSITIVE. Errors are mapped to a message by HTTP
 * status or by connection failure, and 422 is also reported as POSITIVE.
 */
package app.account;

import static com.braveza.vos.ErrorVO.TYPE.ERROR;
import static com.braveza.vos.ErrorVO.TYPE.POSITIVE;

import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.base.BaseResponseVO;

import app.ui.base.BaseActivity;
import app.common.ErrorCallback;
import app.prefs.PreferenceKeys;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

import java.net.ConnectException;

public class TrialObserver implements Observer<BaseResponseVO> {

    public final PaymentManager paymentManager;
    public final ErrorCallback<ErrorVO> callback;

    public TrialObserver(PaymentManager paymentManager, ErrorCallback<ErrorVO> callback) {
        this.paymentManager = paymentManager;

        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponseVO baseResponseVO) {
        new StringBuilder().append("TrialResponse from server : ").append(baseResponseVO.toString()).toString();

        BaseActivity.logInfo();

        // The flags are written before the callback is invoked. baseResponseVO must be non-null,
        // since toString is called on it above.
        if (baseResponseVO.isSuccessful()) {

            PaymentManager.getPreferences(paymentManager).put(PreferenceKeys.BooleanKey.IS_ACTIVE, true);
            PaymentManager.getPreferences(paymentManager).put(PreferenceKeys.BooleanKey.IS_IN_TRIAL, true);

            callback.onResult(new ErrorVO("", POSITIVE));
        } else {
            callback.onResult(new ErrorVO(R.string.error_msg_trial_subscribing_failed, ERROR));
        }
    }

    @Override
    public void onError(Throwable e) {
        new StringBuilder().append("Error in addTrial() : ").append(e.getMessage()).toString();
        BaseActivity.logError();

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;

            switch (httpException.code()) {
                case 500:
                    callback.onResult(new ErrorVO(R.string.network_error_500, ERROR));
                    break;
                // A 422 reports POSITIVE like a success, but unlike onNext it sets no preference
                // flags.
                case 422:
                    callback.onResult(new ErrorVO("", POSITIVE));
                    break;
                case 400:
                    callback.onResult(new ErrorVO(R.string.error_msg_trial_already_subscirbed, ERROR));
                    break;
                // Other HTTP codes report the failed subscription.
                default:
                    callback.onResult(new ErrorVO(R.string.error_msg_trial_subscribing_failed, ERROR));
                    break;
            }

        } else if (e instanceof ConnectException) {
            // A refused connection gets the no-network message; any other non-HTTP error, timeouts
            // included, gets the generic subscription failure.
            callback.onResult(new ErrorVO(R.string.error_msg_no_network, ERROR));
        } else {
            callback.onResult(new ErrorVO(R.string.error_msg_trial_subscribing_failed, ERROR));
        }
    }

    @Override
    public void onComplete() {

    }
}
