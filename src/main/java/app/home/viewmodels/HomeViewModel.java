/*
 * Backs the home screen. loadHome asks HomeRepository to fill the banner, section and error
 * holders, and makes a separate request for the user profile. checkPaymentStatus hands a payment
 * reference to PaymentManager, which writes paymentStatus. The view reads the holders through the
 * getters. The three-argument constructor is the one that sets the collaborators the load, payment
 * and clear calls need.
 */
package app.home.viewmodels;

import com.braveza.vos.ErrorVO;
import com.braveza.vos.base.BaseResponseVO;
import com.braveza.vos.home.BannerVO;
import com.braveza.vos.payment.status.PaymentStatusResponseVO;
import com.braveza.vos.profile.UserVO;

import app.account.AccountPresenter;
import app.account.HomeRepository;
import app.account.PaymentManager;
import app.common.DataCallback;
import app.common.ErrorCallback;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class HomeViewModel extends BaseViewModel {
    public HomeRepository homeRepository;
    /**
     * paymentStatus is a DataCallback, unlike the ErrorCallback holders used for error and user.
     */
    public DataCallback<PaymentStatusResponseVO> paymentStatus = new DataCallback<>();
    public MutableLiveData<List<BannerVO>> banners = new MutableLiveData<>();
    public MutableLiveData<List<BaseResponseVO>> sections = new MutableLiveData<>();
    public ErrorCallback<ErrorVO> error = new ErrorCallback<>();
    public ErrorCallback<UserVO> user = new ErrorCallback<>();
    public AccountPresenter accountPresenter;
    public PaymentManager paymentRepository;

    /**
     * Clearing this view model logs the account out through AccountPresenter.
     */
    @Override
    public void clearDisposables() {
        accountPresenter.logout();
    }

    /**
     * This constructor leaves homeRepository, accountPresenter and paymentRepository null. loadHome,
     * checkPaymentStatus and clearDisposables then throw NullPointerException.
     */
    public HomeViewModel() {
    }

    public MutableLiveData<List<BannerVO>> getBanners() {
        return this.banners;
    }

    public MutableLiveData<List<BaseResponseVO>> getSections() {
        return this.sections;
    }

    public ErrorCallback<ErrorVO> getError() {
        return this.error;
    }

    public DataCallback<PaymentStatusResponseVO> getPaymentStatus() {
        return this.paymentStatus;
    }

    public ErrorCallback<UserVO> getUser() {
        return this.user;
    }

    public HomeViewModel(HomeRepository homeRepository, AccountPresenter accountPresenter, PaymentManager payment) {
        this.homeRepository = homeRepository;
        this.accountPresenter = accountPresenter;
        this.paymentRepository = payment;
    }

    public void checkPaymentStatus(String reference) {
        this.paymentRepository.checkPaymentStatus(reference, this.paymentStatus);
    }

    /**
     * These are two separate repository calls: the profile load starts right after home loading is
     * requested. Home failures go to error, and the profile result has its own user holder.
     */
    public void loadHome() {
        this.homeRepository.loadHome(this.banners, this.sections, this.error);
        this.homeRepository.loadUserProfile(this.user);
    }
}
