/*
 * Step two of sign-up: username, email, password with confirmation, and a profile photo. submit
 * clears errors, stores the fields in stepTwoData and sends them to the view model with this
 * fragment as the error callback. Completion takes two rounds. A non-error step-two result
 * triggers an email check, and only a non-error email result reports step two completed to the
 * host. The photo arrives through the view model's profile-image LiveData, which shows or hides
 * the photo error and keeps the photo in stepTwoData.
 */
package app.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.braveza.R;
import com.braveza.activities.SignUpActivity;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.SignUpStepTwoVO;
import com.braveza.vos.SignUpVO;

import support.outline.TextBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.ui.base.BaseActivity;
import app.databinding.SignUpBindingBase;
import app.callbacks.ProfileSuccessCallback;
import app.home.viewmodels.BaseViewModel;
import app.home.viewmodels.SignUpViewModel;

import java.io.File;

public class SignUpStepTwoFragment extends BaseActionFragment implements ProfileSuccessCallback {

    // The binding's profileErrorView holds the photo error text, errorImageView its icon, profileImageView
    // the picker and overlayView the remove overlay.
    public SignUpBindingBase binding;
    /**
     * Holds the last submitted values and the current photo; fillStepTwo hands it to the sign-up
     * form.
     */
    public SignUpStepTwoVO stepTwoData = new SignUpStepTwoVO();

    @Override
    public BaseViewModel createViewModel() {
        return ((SignUpActivity) activity).getViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_step_two, container, false);

        // Picture and overlay get the same square size, 0.35 of the scaled width, so the overlay
        // covers the photo exactly.
        int pictureSize = BaseActivity.getScaledWidth(getContext(), 0.35);
        binding.profileImageView.getLayoutParams().height = pictureSize;
        binding.profileImageView.getLayoutParams().width = pictureSize;
        binding.overlayView.getLayoutParams().height = pictureSize;
        binding.overlayView.getLayoutParams().width = pictureSize;

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.profileErrorView.setVisibility(View.INVISIBLE);
        clearErrors();
        binding.overlayView.setOnClickListener(v -> ((SignUpActivity) activity).removeProfilePhoto());

        ((SignUpViewModel) viewModel).getEmailResult().observe(getViewLifecycleOwner(), vo -> {
            // Second round, answering validateEmail below: ERROR marks the email field, anything
            // else clears it and completes step two.
            if (vo.getErrorType() == ErrorVO.TYPE.ERROR) {
                binding.emailLayout.setError(activity.getErrorMessage(vo));
            } else {
                binding.emailLayout.setError(null);
                ((SignUpActivity) activity).form.toString();
                ((SignUpActivity) activity).onStepCompleted(2);
            }
        });

        // The email is only checked once the rest of the step is valid
        ((SignUpViewModel) viewModel).getStepTwoResult().observe(getViewLifecycleOwner(), vo -> {
            // Uses the email stored by the latest submit, not the current field text.
            if (vo.getErrorType() == ErrorVO.TYPE.ERROR) {
                ((SignUpActivity) activity).onStepFailed(2);
            } else
                ((SignUpViewModel) viewModel).validateEmail(stepTwoData.getEmail());
        });

        ((SignUpViewModel) viewModel).getProfileImage().observe(getViewLifecycleOwner(), profilePhoto -> {
            // Null means there is no photo or it was removed; the picker then shows its error
            // background and the error text.
            if (profilePhoto != null) {
                binding.profileErrorView.setVisibility(View.INVISIBLE);
                binding.profileImageView.setBackground
                        (getResources().getDrawable(R.drawable.imagepicker_bg_white));
                // Glide ties the request to the view's lifecycle. The file is center-cropped,
                // scaled to 128x128 pixels and given corners of radius 5.
                RequestManager requestManager = Glide.with(binding.profileImageView);
                File file = profilePhoto.getFile();
                RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
                // Set the file as the model to load
                requestBuilder = requestBuilder.load(file);
                requestBuilder.apply(new RequestOptions()
                                .centerCrop()
                                .override(128, 128)
                                .transform(new RoundedCorners(5)))
                        .into(binding.profileImageView);
                // Stores the File object itself.
                stepTwoData.setPhotoUrl(profilePhoto.getFile());
                String photoFileUrl = "photo file url -> " + profilePhoto.getFile();
                BaseActivity.logDebug();
            } else {
                binding.profileErrorView.setVisibility(View.VISIBLE);
                binding.profileImageView.setBackground
                        (getResources().getDrawable(R.drawable.imagepicker_bg_white_error));
                // A removed photo is no longer sent with the form.
                stepTwoData.setPhotoUrl(null);
            }
        });
    }

    /**
     * As in the other show methods, only ERROR acts; other types keep any earlier message until
     * clearErrors runs.
     */
    @Override
    public void showEmailError(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            binding.emailLayout.setError(activity.getErrorMessage(error));
        }
    }

    @Override
    public void showUsernameError(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            binding.userNameLayout.setError(activity.getErrorMessage(error));
        }
    }

    @Override
    public void showPasswordError(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            binding.passwordLayout.setError(activity.getErrorMessage(error));
        }
    }

    @Override
    public void showConfirmPasswordError(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            binding.confirmPasswordLayout.setError(activity.getErrorMessage(error));
        }
    }

    /**
     * Unlike the null-photo path, this also shows the error icon.
     */
    @Override
    public void showProfilePictureError(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            binding.profileImageView.setBackground
                    (getResources().getDrawable(R.drawable.imagepicker_bg_white_error));
            binding.profileErrorView.setVisibility(View.VISIBLE);
            binding.errorImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the photo and text-field errors. It also restores the normal picker background even
     * when no photo is chosen, until a later error sets it again.
     */
    public void clearErrors() {
        binding.profileErrorView.setVisibility(View.INVISIBLE);
        binding.profileImageView.setBackground
                (getResources().getDrawable(R.drawable.imagepicker_bg_white));
        binding.userNameLayout.setError(null);
        binding.passwordLayout.setError(null);
        binding.confirmPasswordLayout.setError(null);
        binding.emailLayout.setError(null);
        binding.errorImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void submit() {
        // Old errors are cleared first, so only errors from this submit remain.
        clearErrors();

        String username = TextBuilder.textOf(binding.userNameLayout);
        String email = TextBuilder.textOf(binding.emailLayout);
        String password = TextBuilder.textOf(binding.passwordLayout);
        String confirmedPassword = TextBuilder.textOf(binding.confirmPasswordLayout);

        // The photo is not set here; the profile-image observer keeps it in stepTwoData.
        stepTwoData.setUsername(username);
        stepTwoData.setPassword(password);
        stepTwoData.setConfirmedPassword(confirmedPassword);
        stepTwoData.setEmail(email);

        ((SignUpViewModel) viewModel).submitStepTwo(this, stepTwoData);
    }

    /**
     * Passes stepTwoData as last filled by submit and the photo observer.
     */
    public void fillStepTwo(SignUpVO form) {
        form.setStepTwoVO(stepTwoData);
    }
}
