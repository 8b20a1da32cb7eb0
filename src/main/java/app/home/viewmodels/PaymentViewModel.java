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
import app.common.ErrorCallback;

/**
 * Payment screen view model. Plans and payment handling go through planRepository, and the user
 * profile is loaded through paymentRepository.
 */
public class PaymentViewModel extends BaseViewModel {

    public PaymentManager planRepository;
    public AccountPresenter userRepository;
    public HomeRepository paymentRepository;

    public e.q.r_2<PlanResponseVO> plansResult = new e.q.r_2<>();
    public ErrorCallback<ErrorVO> paymentStatusError = new ErrorCallback<>();
    public e.q.r_2<PaymentStatusResponseVO> paymentStatus = new ErrorCallback<>();
    public ErrorCallback<ErrorVO> paymentError = new ErrorCallback<>();
    public e.q.r_2<UserVO> userResult = new e.q.r_2<>();

    public PaymentViewModel(PaymentManager planRepository,
                     AccountPresenter userRepository,
                     HomeRepository paymentRepository) {

        this.planRepository = planRepository;
        this.userRepository = userRepository;
        this.paymentRepository = paymentRepository;
    }

    public void submitPayment(My2c2pResponse response, PaymentCallbacks callback) {
        planRepository.handlePaymentResponse(response, callback);
    }

    /**
     * The status for paymentToken is delivered into paymentStatus.
     */
    public void fetchPaymentStatus(String paymentToken) {
        planRepository.checkPaymentStatus(paymentToken, paymentStatus);
    }

    /**
     * Plans arrive in plansResult. Failures go to paymentStatusError, which getPaymentError
     * returns.
     */
    public void fetchPlans() {
        planRepository.api.getAllPlans()
                .b(l.a.q.b.a())
                .a(l.a.k.a.a.a())
                .a(new PlanObserver(planRepository, plansResult, paymentStatusError));
    }

    /**
     * Requests the trial date for userType. Errors go to paymentError, which getProfileError
     * returns.
     */
    public void fetchProfile(String userType) {
        planRepository.api.getTrialDate(userType)
                .b(l.a.q.b.a())
                .a(l.a.k.a.a.a())
                .a(new TrialObserver(planRepository, paymentError));
    }

    public void loadUser() {
        paymentRepository.loadUserProfile(userResult);
    }

    /**
     * Clearing this view model calls logout on userRepository.
     */
    @Override
    public void clearDisposables() {
        userRepository.logout();
    }

    public e.q.r_2<UserVO> getUser() {
        return userResult;
    }

    public e.q.r_2<PaymentStatusResponseVO> getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * Returns paymentStatusError, the callback that fetchPlans reports failures to.
     */
    public ErrorCallback<ErrorVO> getPaymentError() {
        return paymentStatusError;
    }

    public e.q.r_2<PlanResponseVO> getPlans() {
        return plansResult;
    }

    public ErrorCallback<ErrorVO> getProfileError() {
        return paymentError;
    }
}
