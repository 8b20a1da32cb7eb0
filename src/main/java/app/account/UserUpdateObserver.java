package app.account;

import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.profile.ProfileResponse;
import com.braveza.vos.profile.UserVO;

import app.common.ErrorCallback;
import app.utils.Logger;
import e.q.r_2;
import l.a.h_2;

/**
 * Handles the result of a profile update started by UserProfilePresenter.
 */
public class UserUpdateObserver implements h_2 {
    public final UserProfilePresenter repository;
    public final ErrorCallback<ErrorVO> errorCallback;
    public final r_2<UserVO> successCallback;

    public UserUpdateObserver(UserProfilePresenter repository, ErrorCallback<ErrorVO> errorCallback, r_2<UserVO> successCallback) {
        this.repository = repository;
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
    }

    @Override
    public void a(l.a.l.b d) {
    }

    @Override
    public void a(Object o) {
        // Success needs a non-null response that is marked successful and carries a user. The user
        // is saved through the presenter's preferences before either callback runs.
        ProfileResponse profileResponse = (ProfileResponse) o;
        if(profileResponse != null && profileResponse.isSuccessful() && profileResponse.getUserVO() != null) {
            repository.view.saveUser(profileResponse.getUserVO());
            errorCallback.b(new ErrorVO("", ErrorVO.TYPE.POSITIVE));
            successCallback.b(profileResponse.getUserVO());
        } else {
            errorCallback.a(new ErrorVO(R.string.error_msg_login_update_user_data, ErrorVO.TYPE.ERROR));
        }
    }

    @Override
    public void a(Throwable e) {
        // For r.j_2 errors only status 500 gets its own message. Any other status, and any other
        // throwable, gets the generic update-failure message.
        if(e instanceof r.j_2) {
            int errorCode = ((r.j_2) e).a;
            int errorMessage = R.string.error_msg_login_update_user_data;
            switch (errorCode) {
                case 500:
                    errorMessage= R.string.network_error_500;
                    break;
            }
            errorCallback.a(new ErrorVO(errorMessage, ErrorVO.TYPE.ERROR));
        } else {
            errorCallback.a(new ErrorVO(R.string.error_msg_login_update_user_data, ErrorVO.TYPE.ERROR));
        }
        String message = "User Info Update Error -> " + e.getMessage();
        Logger.error();
    }

    @Override
    public void a() {

    }
}
