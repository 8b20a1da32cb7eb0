/*
 * Validates a user's profile form and, when it is complete, sends the body built by the UserVO to
 * ProfileUpdateService. If any field is missing, every field's check runs and goes to one of the
 * two profile callbacks, so all errors show at once; then a generic ERROR is set and no request is
 * made. UserUpdateObserver handles the response and saves the returned user through this
 * presenter's preferences.
 */
package app.account;

import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.SignUpStepThreeVO;
import com.braveza.vos.SignUpStepTwoVO;
import com.braveza.vos.profile.UserVO;

import app.callbacks.ProfileErrorCallback;
import app.callbacks.ProfileSuccessCallback;
import app.common.ErrorCallback;
import app.prefs.PreferenceKeys;
import app.data.api.ProfileUpdateService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

public class UserProfilePresenter extends BaseApiRepository {
    public ProfileUpdateService apiService;
    public PreferenceKeys preferences;

    public UserProfilePresenter(ProfileUpdateService apiService, PreferenceKeys preferences) {
        this.apiService = apiService;
        this.preferences = preferences;
    }

    public UserProfilePresenter() {

    }

    public void submitUserProfile(UserVO user, MutableLiveData<UserVO> successCallback, ErrorCallback<ErrorVO> errorCallback,
            ProfileSuccessCallback profileSuccessCallback, ProfileErrorCallback profileErrorCallback
    ) {
        // Validate the fields
        if (!user.hasAllFieldFilled()) {
            // The last argument is the limit handed to validateField: 40 for name, date of birth
            // and occupation, and 100 for address.
            profileSuccessCallback.showUsernameError(AccountPresenter.validateField(user.getName(), AccountPresenter.FormField.USERNAME, 40));
            profileSuccessCallback.showEmailError(SignUpStepTwoVO.isValidEmail(user.getEmail()));
            // && binds tighter than ||, so the photo error shows when no photo is chosen and the
            // URL is either null or empty.
            if (user.getProfilePhoto() == null && user.getPhotoUrl() == null ||
                    user.getProfilePhoto()==null && user.getPhotoUrl()!= null && user.getPhotoUrl().equals("")) {
                profileSuccessCallback.showProfilePictureError(new ErrorVO(R.string.error_msg_empty_profile_picture, ErrorVO.TYPE.ERROR));
            }
            profileErrorCallback.showAddressError(AccountPresenter.validateField(user.getAddress(), AccountPresenter.FormField.ADDRESS, 100));
            profileErrorCallback.showGenderError(AccountPresenter.checkGenderError(user.getGender(), AccountPresenter.FormField.GENDER));
            profileErrorCallback.showDobError(AccountPresenter.validateField(user.getDob(), AccountPresenter.FormField.DOB, 40));
            profileErrorCallback.showOccupationError(AccountPresenter.validateField(user.getOccupation(), AccountPresenter.FormField.OCCUPATION, 40));
            profileErrorCallback.setPhoneNumberValid(SignUpStepThreeVO.isValidPhoneNumber(user.getPhone()));
            // Set last, after every field has its state, and the method returns without sending
            // any request.
            errorCallback.setValue(new ErrorVO("", ErrorVO.TYPE.ERROR));
            return;
        }
        apiService.updateProfile(user.createRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new UserUpdateObserver(this, errorCallback, successCallback));
    }
}
