/*
 * Payment screen view model that starts payment-related requests and exposes the holders their
 * outcomes land in. Plan and trial requests run on the io scheduler and deliver on the Android
 * main thread to observers bound to plansResult, paymentStatusError or paymentError. Payment
 * responses and status checks are handed to planRepository, and the profile is loaded into
 * userResult. Screens read every result through the getters.
 */
package app.home.viewmodels;

import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.payment.plans.PlanResponseVO;
import com.braveza.vos.payment.status.PaymentStatusResponseVO;
import com.braveza.vos.profile.UserVO;

import app.account.AccountPresenter;
import app.account.HomeRepository;
import app.account.PaymentManager;
import app.account.PlanObserver;
import app.account.TrialObserver;
import app.callbacks.PaymentCallbacks;
import app.common.DataCallback;
import app.common.ErrorCallback;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Payment screen view model. Plans and payment handling go through planRepository, and the user
 * profile is loaded through homeRepository.
 */
public class PaymentViewModel extends BaseViewModel {

    public PaymentManager planRepository;
    public AccountPresenter accountPresenter;
    public HomeRepository homeRepository;

    /**
     * The holders are handed to repositories and observers below; each getter returns one of them,
     * so screens must observe those exact objects.
     */
    public DataCallback<PlanResponseVO> plansResult = new DataCallback<>();
    public ErrorCallback<ErrorVO> paymentStatusError = new ErrorCallback<>();
    public DataCallback<PaymentStatusResponseVO> paymentStatus = new DataCallback<>();
    public ErrorCallback<ErrorVO> paymentError = new ErrorCallback<>();
    public MutableLiveData<UserVO> userResult = new MutableLiveData<>();

    public PaymentViewModel(PaymentManager planRepository,
                     AccountPresenter accountPresenter,
                     HomeRepository homeRepository) {

        this.planRepository = planRepository;
        this.accountPresenter = accountPresenter;
        this.homeRepository = homeRepository;
    }

    public void submitPayment(My2c2pResponse response, PaymentCallbacks callback) {
        // The outcome goes to the given callback; no holder field of this view model is passed.
        planRepository.handlePaymentResponse(response, callback);
    }

    public void fetchPaymentStatus(String paymentToken) {
        // The status for paymentToken is delivered into paymentStatus, which getPaymentStatus
        // returns.
        planRepository.checkPaymentStatus(paymentToken, paymentStatus);
    }

    public void fetchPlans() {
        // The request is subscribed on an io thread and its result is observed on the main thread,
        // where PlanObserver gets plansResult and paymentStatusError as its targets.
        planRepository.paymentApi.getPlans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlanObserver(planRepository, plansResult, paymentStatusError));
    }

    public void fetchProfile(String userType) {
        // Sends addTrial for userType; TrialObserver gets only paymentError as its target, and
        // getProfileError exposes that holder.
        planRepository.paymentApi.addTrial(userType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrialObserver(planRepository, paymentError));
    }

    public void loadUser() {
        // homeRepository loads the profile into userResult, which getUser returns.
        homeRepository.loadUserProfile(userResult);
    }

    /**
     * Clearing this view model calls logout on accountPresenter.
     */
    @Override
    public void clearDisposables() {
        // accountPresenter is used only here, to log out when the view model is cleared.
        accountPresenter.logout();
    }

    public MutableLiveData<UserVO> getUser() {
        return userResult;
    }

    public DataCallback<PaymentStatusResponseVO> getPaymentStatus() {
        return paymentStatus;
    }

    public ErrorCallback<ErrorVO> getPaymentError() {
        // Returns paymentStatusError, the error holder given to PlanObserver in fetchPlans.
        return paymentStatusError;
    }

    public DataCallback<PlanResponseVO> getPlans() {
        return plansResult;
    }

    public ErrorCallback<ErrorVO> getProfileError() {
        // Returns paymentError, the error holder given to TrialObserver in fetchProfile.
        return paymentError;
    }
}
