/*
 * Handles the profile-update response. A successful response carrying a user stores it through the
 * presenter's preferences, signals POSITIVE on errorCallback and sets the user on successCallback.
 * A failed response or a stream error posts an ERROR with the update-failure message, or the
 * server-error message for HTTP 500, so errorCallback observers must check the ErrorVO type.
 */
package app.account;

import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.profile.ProfileResponse;
import com.braveza.vos.profile.UserVO;

import app.common.ErrorCallback;
import app.utils.Logger;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

import java.net.HttpURLConnection;

public class UserUpdateObserver implements Observer<ProfileResponse> {
    /**
     * Only its preferences are used here, to store the returned user.
     */
    public final UserProfilePresenter repository;
    public final ErrorCallback<ErrorVO> errorCallback;
    public final MutableLiveData<UserVO> successCallback;

    public UserUpdateObserver(UserProfilePresenter repository, ErrorCallback<ErrorVO> errorCallback, MutableLiveData<UserVO> successCallback) {
        this.repository = repository;
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ProfileResponse profileResponse) {
        if(profileResponse != null && profileResponse.isSuccessful() && profileResponse.getUserVO() != null) {
            repository.preferences.saveUser(profileResponse.getUserVO());
            // POSITIVE is set before the user, so errorCallback observers run first.
            errorCallback.setValue(new ErrorVO("", ErrorVO.TYPE.POSITIVE));
            successCallback.setValue(profileResponse.getUserVO());
        } else {
            // postValue queues the error for the main thread instead of dispatching at once like
            // the setValue calls above.
            errorCallback.postValue(new ErrorVO(R.string.error_msg_login_update_user_data, ErrorVO.TYPE.ERROR));
        }
    }

    @Override
    public void onError(Throwable e) {
        // For HttpException errors only status 500 gets its own message. Any other status, and any other
        // throwable, gets the generic update-failure message.
        if(e instanceof HttpException) {
            int errorCode = ((HttpException) e).code();
            int errorMessage = R.string.error_msg_login_update_user_data;
            switch (errorCode) {
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    errorMessage= R.string.network_error_500;
                    break;
            }
            errorCallback.postValue(new ErrorVO(errorMessage, ErrorVO.TYPE.ERROR));
        } else {
            errorCallback.postValue(new ErrorVO(R.string.error_msg_login_update_user_data, ErrorVO.TYPE.ERROR));
        }
        String message = "User Info Update Error -> " + e.getMessage();
        Logger.error();
    }

    @Override
    public void onComplete() {

    }
}
