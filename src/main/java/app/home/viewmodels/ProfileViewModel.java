package app.home.viewmodels;

import com.braveza.vos.ErrorVO;
import com.braveza.vos.profile.UserVO;

import app.account.AccountPresenter;
import app.account.HomeRepository;
import app.account.UserProfilePresenter;
import app.callbacks.ProfileErrorCallback;
import app.callbacks.ProfileSuccessCallback;
import app.common.ErrorCallback;
import app.ui.base.BaseActivity;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

/**
 * Profile screen state: the user, messages, update and load errors, and save status. user is
 * declared as MutableLiveData but holds an ErrorCallback.
 */
public class ProfileViewModel extends BaseViewModel {
    public UserProfilePresenter profileRepository;
    public HomeRepository homeRepository;
    public MutableLiveData<UserVO> user = new ErrorCallback<>();
    public ErrorCallback<String> message = new ErrorCallback<>();
    public ErrorCallback<ErrorVO> updateError = new ErrorCallback<>();
    public ErrorCallback<ErrorVO> loadError = new ErrorCallback<>();
    public ErrorCallback<Boolean> saveStatus = new ErrorCallback<>();
    public AccountPresenter accountPresenter;

    @Override
    public void clearDisposables() {
        accountPresenter.logout();
    }

    public ErrorCallback<ErrorVO> getLoadError() {
        return loadError;
    }

    public ErrorCallback<String> getMessage() {
        return message;
    }

    public ErrorCallback<ErrorVO> getUpdateError() {
        return updateError;
    }

    public MutableLiveData<UserVO> getUser() {
        return user;
    }

    public ProfileViewModel(UserProfilePresenter profileRepository, HomeRepository homeRepository, AccountPresenter accountPresenter) {
        this.profileRepository = profileRepository;
        this.homeRepository = homeRepository;
        this.accountPresenter = accountPresenter;
    }

    /**
     * The loaded profile is handed to user, not returned.
     */
    public void loadUser() {
        this.homeRepository.loadUserProfile(this.user);
    }

    public ErrorCallback<Boolean> getSaveStatus() {
        return this.saveStatus;
    }

    /**
     * data must not be null, because toString() is called on it before the profile is submitted.
     */
    public void updateProfile(UserVO data, ProfileSuccessCallback successCallback, ProfileErrorCallback errorCallback) {
        String str = "User Data before checking : " + data.toString();
        BaseActivity.logDebug();
        profileRepository.submitUserProfile(data, this.user, this.updateError, successCallback, errorCallback);
    }

    /**
     * Takes the user from the preferences instead of the network and passes it to user; a user
     * without a photo URL gets the placeholder file. The stored user must not be null, or
     * getPhotoUrl() throws.
     */
    public void publishCurrentUser() {
        UserVO storedUser = this.profileRepository.preferences.getUser();
        if (storedUser.getPhotoUrl() == null || storedUser.getPhotoUrl().equals("")) {
            storedUser.setProfilePhoto(new File("DUMMY"));
        }
        this.user.setValue(storedUser);
    }
}
