package app.home.viewmodels;

import com.braveza.vos.ErrorVO;
import com.braveza.vos.base.BaseResponseVO;
import com.braveza.vos.home.BannerVO;
import com.braveza.vos.payment.status.PaymentStatusResponseVO;
import com.braveza.vos.profile.UserVO;

import app.account.AccountPresenter;
import app.account.HomeRepository;
import app.account.PaymentManager;
import app.common.ErrorCallback;

import e.q.r_2;

import java.util.List;

/**
 * Home screen state: banners, sections, user and payment status.
 */
public class HomeViewModel extends BaseViewModel {
    public HomeRepository homeRepository;
    public r_2<PaymentStatusResponseVO> paymentStatus = new r_2<>();
    public r_2<List<BannerVO>> banners = new r_2<>();
    public r_2<List<BaseResponseVO>> sections = new r_2<>();
    public ErrorCallback<ErrorVO> error = new ErrorCallback<>();
    public ErrorCallback<UserVO> user = new ErrorCallback<>();
    public AccountPresenter disposables;
    public PaymentManager paymentRepository;

    @Override
    public void clearDisposables() {
        disposables.logout();
    }

    /**
     * This constructor leaves homeRepository, disposables and paymentRepository null. loadHome,
     * checkPaymentStatus and clearDisposables then throw NullPointerException.
     */
    public HomeViewModel() {
    }

    public r_2<List<BannerVO>> getBanners() {
        return this.banners;
    }

    public r_2<List<BaseResponseVO>> getSections() {
        return this.sections;
    }

    public ErrorCallback<ErrorVO> getError() {
        return this.error;
    }

    public r_2<PaymentStatusResponseVO> getPaymentStatus() {
        return this.paymentStatus;
    }

    public ErrorCallback<UserVO> getUser() {
        return this.user;
    }

    public HomeViewModel(HomeRepository homeRepository1, AccountPresenter disposables1, PaymentManager payment) {
        this.homeRepository = homeRepository1;
        this.disposables = disposables1;
        this.paymentRepository = payment;
    }

    /**
     * reference is passed on unchanged, and the result is handed to paymentStatus.
     */
    public void checkPaymentStatus(String reference) {
        this.paymentRepository.checkPaymentStatus(reference, this.paymentStatus);
    }

    /**
     * Two separate repository calls. The profile call receives only user, so this call gives it no
     * route to error.
     */
    public void loadHome() {
        this.homeRepository.loadHome(this.banners, this.sections, this.error);
        this.homeRepository.loadUserProfile(this.user);
    }
}
