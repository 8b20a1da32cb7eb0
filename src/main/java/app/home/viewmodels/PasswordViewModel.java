/*
 * Password screen view model that forwards password changes and reset requests to an
 * AccountPresenter, passing changeResult or resetResult as the holders for their outcomes. The
 * screen observes those holders through the getters. Clearing the view model logs the presenter
 * out.
 */
package app.home.viewmodels;

import com.braveza.vos.ErrorVO;
import com.braveza.vos.PasswordVO;

import app.account.AccountPresenter;
import app.callbacks.AccountView;
import app.common.ErrorCallback;

public class PasswordViewModel extends BaseViewModel {

    public ErrorCallback<ErrorVO> changeResult = new ErrorCallback<>();
    public ErrorCallback<ErrorVO> resetResult = new ErrorCallback<>();
    public AccountPresenter repository;

    public PasswordViewModel(AccountPresenter repository) {
        this.repository = repository;
    }

    public void changePassword(PasswordVO passwordVO, AccountView accountView) {
        // Here the view argument comes before the password data.
        this.repository.changePassword(accountView, passwordVO, changeResult);
    }

    public void resetPassword(String email) {
        // The reset request is sent as an email verification for the given address.
        this.repository.requestEmailVerification(email, resetResult);
    }

    @Override
    public void clearDisposables() {
        repository.logout();
    }

    public void clearState() {

    }

    public ErrorCallback<ErrorVO> getChangeResult() {
        return changeResult;
    }

    public ErrorCallback<ErrorVO> getResetResult() {
        return resetResult;
    }
}
