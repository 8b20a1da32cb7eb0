/*
 * Checks a MES member ID with the server and reports the outcome on the error callback. The
 * outcome is positive when the response is successful and holds a member ID that is not the empty
 * string. In that case the returned ID is sent as a positive message, and the ID given to the
 * constructor is saved in the presenter's preferences. Any other response gives the
 * unexpected-error message. Request failures are mapped in onError by HTTP status, with a separate
 * message when no connection could be made.
 */
package app.account;

import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.MESCheckResponseVO;

import app.ui.base.BaseActivity;
import app.prefs.PreferenceKeys;
import app.common.ErrorCallback;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.HttpURLConnection;

public class MesIdCheckObserver implements Observer<MESCheckResponseVO> {

    public final AccountPresenter authRepository;
    public final ErrorCallback errorCallback;
    /**
     * Holds the ID as entered, kept so that it can be stored once the server accepts it.
     */
    public final String mesMemberId;

    public MesIdCheckObserver(AccountPresenter presenter, ErrorCallback callback, String mesId) {
        this.authRepository = presenter;
        this.errorCallback = callback;
        this.mesMemberId = mesId;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(MESCheckResponseVO response) {

        // A false success flag, a missing check object and a member ID equal to the empty string
        // all fall through to the generic error.
        if (response.isSuccessful() && response.getMesCheckVO() != null) {
            if (!response.getMesCheckVO().getMesMemberId().equals("")) {
                // The positive message carries the ID that the server returned, while the value
                // saved below is mesMemberId from the constructor.
                errorCallback.setValue(new ErrorVO(response.getMesCheckVO().getMesMemberId(), ErrorVO.TYPE.POSITIVE));
                authRepository.preferences.saveString(PreferenceKeys.Key.MES_ID, mesMemberId);
                return;
            }
        }
        errorCallback.setValue(new ErrorVO(R.string.title_msg_unexpected_error_occured, ErrorVO.TYPE.ERROR));
    }

    @Override
    public void onError(Throwable e) {
        String message = "Check MES ID error -> " + e.getMessage();
        BaseActivity.logMessage();
        // The switch is the whole body of this if, so the else below pairs with this if. HTTP
        // codes other than 404, 500 and 422 give the unexpected-error message.
        if (e instanceof HttpException)
            switch (((HttpException) e).code()) {
                case HttpURLConnection.HTTP_NOT_FOUND:
                    errorCallback.setValue(new ErrorVO(R.string.network_error_404_check_mes_id, ErrorVO.TYPE.ERROR));
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    errorCallback.setValue(new ErrorVO(R.string.network_error_500, ErrorVO.TYPE.ERROR));
                    break;
                // HttpURLConnection has no constant for 422, so the number is written directly.
                case 422:
                    errorCallback.setValue(new ErrorVO(R.string.network_error_422_check_mes_id, ErrorVO.TYPE.ERROR));
                    break;
                default:
                    errorCallback.setValue(new ErrorVO(R.string.title_msg_unexpected_error_occured, ErrorVO.TYPE.ERROR));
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
