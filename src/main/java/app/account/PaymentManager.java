/*
 * Checks an order's payment status through PlanService and turns a payment SDK response into calls
 * on PaymentCallbacks. checkPaymentStatus runs the request on the io scheduler and delivers on the
 * main thread. It hands the callback a PaymentStatusResponseVO both on a reply and on an error,
 * with status "error" or "nerror" instead of an exception. The static getPreferences accessor lets
 * observers such as TrialObserver write to this manager's preference store.
 */
package app.account;

import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.braveza.R;
import com.braveza.vos.base.BaseResponseVO;
import com.braveza.vos.payment.status.PaymentStatusResponseVO;

import app.ui.base.BaseActivity;
import app.data.api.PlanService;
import app.callbacks.PaymentCallbacks;
import app.common.DataCallback;
import app.prefs.PreferenceKeys;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class PaymentManager extends BaseApiRepository {

    public PlanService paymentApi;

    public PreferenceKeys preferences;

    /**
     * Leaves paymentApi and preferences null, so checkPaymentStatus needs the other constructor.
     */
    public PaymentManager() {
    }

    public PaymentManager(PlanService paymentApi, PreferenceKeys preferences) {
        this.paymentApi = paymentApi;
        this.preferences = preferences;
    }

    /**
     * Static accessor for the preferences field, which TrialObserver uses to record the trial
     * state.
     */
    public static PreferenceKeys getPreferences(PaymentManager paymentManager) {
        return paymentManager.preferences;
    }

    public void checkPaymentStatus(String uuid, DataCallback<PaymentStatusResponseVO> callback) {
        paymentApi.checkOrder(uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponseVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseVO response) {
                        PaymentStatusResponseVO statusResponseVO = new PaymentStatusResponseVO();

                        // Integer division keeps the hundreds digit of the code. A code of 201
                        // gives 2 and keeps the server message as the status, while 404 gives 4
                        // and sets "error", as does a null response.
                        statusResponseVO.setStatus(response == null || response.getCode() / 100 != 2 ?
                                "error" : response.getMessage());
                        callback.onResult(statusResponseVO);
                    }

                    @Override
                    public void onError(Throwable e) {
                        new StringBuilder().append("Error in checking payment status : ").append(e.getMessage()).toString();
                        BaseActivity.logError();
                        // The status starts as "error" with no message. HTTP failures add a
                        // message id chosen by status code, while timeouts or refused connections
                        // change the status to "nerror" and add no message.
                        PaymentStatusResponseVO statusResponseVO = new PaymentStatusResponseVO("error");

                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            int errorMessage;
                            // 400 and 404 share the no-results message, and codes without a case
                            // get the unexpected-error title.
                            switch (httpException.code()) {
                                case 301:
                                    errorMessage = R.string.error_msg_moved_permenantly;
                                    break;
                                case 500:
                                    errorMessage = R.string.network_error_500;
                                    break;
                                case 400:
                                case 404:
                                    errorMessage = R.string.error_msg_no_results;
                                    break;
                                case 401:
                                    errorMessage = R.string.error_msg_session_expired;
                                    break;
                                case 403:
                                    errorMessage = R.string.error_msg_payment_overdue;
                                    break;
                                default:
                                    errorMessage = R.string.error_title_unexpected_error;
                            }
                            statusResponseVO.setErrorMsg(errorMessage);
                        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                            statusResponseVO.setStatus("nerror");
                        }

                        // Errors are delivered through onData, while replies in onNext go through
                        // onResult.
                        callback.onData(statusResponseVO);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void handlePaymentResponse(My2c2pResponse my2c2pResponse, PaymentCallbacks paymentCallbacks) {

        // The SDK's paid agent string decides the branch: an agent containing "123" takes the
        // PAYMENT_123 table and every other agent takes the card table. getPaidAgent must return a
        // non-null value.
        PaymentCallbacks.PaymentMethod method = my2c2pResponse
                .getPaidAgent().contains("123") ? PaymentCallbacks.PaymentMethod.PAYMENT_123
                : PaymentCallbacks.PaymentMethod.OTHERS;


        // Both branches log the response and map the codes: "000" (for cards also the SDK's approved "00") finished, "001"
        // pending, "301" cancelled, and any other code goes to the default case.
        if (method == PaymentCallbacks.PaymentMethod.PAYMENT_123) {
            BaseActivity.logPaymentResponse();
            switch (my2c2pResponse.getRespCode()) {
                case "000":
                    paymentCallbacks.onPaymentFinished();
                    break;
                case "001":
                    paymentCallbacks.onPaymentFailure("Payment process is current pending");
                    break;
                case "301":
                    paymentCallbacks.onPaymentCancelled();
                    break;
                default:
                    paymentCallbacks.onPaymentSuccess("Payment Failed due to a reason");

            }
        } else {
            BaseActivity.logPaymentResponse();
            switch (my2c2pResponse.getRespCode()) {
                case "00":
                case "000":
                    paymentCallbacks.onPaymentFinished();
                    break;
                case "001":
                    paymentCallbacks.onPaymentFailure("Payment process is current pending");
                    break;
                case "301":
                    paymentCallbacks.onPaymentCancelled();
                    break;
                default:
                    paymentCallbacks.onPaymentSuccess("Payment Failed due to a reason");

            }
        }
    }

}
