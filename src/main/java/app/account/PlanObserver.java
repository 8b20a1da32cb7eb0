/*
 * Receives a payment-plan response and routes it to one of two callbacks. A null or unsuccessful
 * reply sends the failed-to-load-plan error to errorCallback, and a successful one passes only its
 * inner response to planCallback. Stream errors go to the handleError that PaymentManager
 * inherits, with the same message id as the fallback.
 */
package app.account;

import static com.braveza.vos.ErrorVO.TYPE.ERROR;

import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.payment.plans.PlanResponse;

import app.ui.base.BaseActivity;
import app.common.DataCallback;
import app.common.ErrorCallback;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PlanObserver implements Observer<PlanResponse> {

    public final PaymentManager paymentManager;

    public final DataCallback planCallback;

    public final ErrorCallback<ErrorVO> errorCallback;

    public PlanObserver(PaymentManager paymentManager, DataCallback planCallback, ErrorCallback<ErrorVO> errorCallback) {
        this.paymentManager = paymentManager;
        this.planCallback = planCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(PlanResponse planResponse) {

        if (planResponse == null || !planResponse.isSucceeded()) {
            errorCallback.onResult(new ErrorVO(R.string.error_msg_failed_to_load_plan, ERROR));
        } else {
            planCallback.onData(planResponse.getResponse());
        }

    }

    @Override
    public void onError(Throwable e) {
        new StringBuilder().append("Error in requesting paymentPlans from server : ").append(e.getMessage()).toString();
        BaseActivity.logError();
        paymentManager.handleError(errorCallback, e, R.string.error_msg_failed_to_load_plan);
    }

    @Override
    public void onComplete() {

    }
}
