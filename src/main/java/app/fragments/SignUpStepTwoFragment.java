package app.fragments;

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
import g.d.a.c_2;
import g.d.a.j_2;
import g.d.a.k_2;
import g.d.a.o.p.b.t;
import g.d.a.s.f_2;
import app.ui.base.BaseActivity;
import app.databinding.SignUpBindingBase;
import app.callbacks.ProfileSuccessCallback;
import app.home.viewmodels.BaseViewModel;
import app.home.viewmodels.SignUpViewModel;

import java.io.File;

/**
 * Sign-up step two: username, email, password and profile photo. The email is validated only after
 * the rest of the step passes.
 */
public class SignUpStepTwoFragment extends BaseActionFragment implements ProfileSuccessCallback {

    public SignUpBindingBase binding;
    public SignUpStepTwoVO stepTwoData = new SignUpStepTwoVO();

    @Override
    public BaseViewModel createViewModel() {
        return ((SignUpActivity) activity).getViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_step_two, container, false);

        // The photo view and the remove button share one square size, scaled from the screen
        // width.
        int pictureSize = BaseActivity.getScaledWidth(getContext(), 0.35);
        binding.profileSelectionIv.getLayoutParams().height = pictureSize;
        binding.profileSelectionIv.getLayoutParams().width = pictureSize;
        binding.removeProfileBtn.getLayoutParams().height = pictureSize;
        binding.removeProfileBtn.getLayoutParams().width = pictureSize;

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden until a photo result or a photo error says otherwise. clearErrors also resets the
        // photo background.
        binding.profilePhotoErrorInstructionTv.setVisibility(View.INVISIBLE);
        clearErrors();
        binding.removeProfileBtn.setOnClickListener(v -> ((SignUpActivity) activity).removeProfilePhoto());

        ((SignUpViewModel) viewModel).getEmailResult().observe(getViewLifecycleOwner(), vo -> {
            if (vo.getErrorType() == ErrorVO.TYPE.ERROR) {
                // An email error keeps the user on step two. Success clears only the email error
                // and completes the step.
                binding.emailTil.setError(activity.getErrorMessage(vo));
            } else {
                binding.emailTil.setError(null);
                ((SignUpActivity) activity).form.toString();
                ((SignUpActivity) activity).onStepCompleted(2);
            }
        });

        // The email is only checked once the rest of the step is valid
        ((SignUpViewModel) viewModel).getStepTwoResult().observe(getViewLifecycleOwner(), vo -> {
            // On ERROR the step fails and the email is not checked. Otherwise the email saved by
            // the last submit is validated.
            if (vo.getErrorType() == ErrorVO.TYPE.ERROR) {
                ((SignUpActivity) activity).onStepFailed(2);
            } else
                ((SignUpViewModel) viewModel).validateEmail(stepTwoData.getEmail());
        });

        ((SignUpViewModel) viewModel).getProfileImage().observe(getViewLifecycleOwner(), profilePhoto -> {
            // A null photo shows the photo error and the error background.
            if (profilePhoto != null) {
                binding.profilePhotoErrorInstructionTv.setVisibility(View.INVISIBLE);
                binding.profileSelectionIv.setBackground
                        (getResources().getDrawable(R.drawable.imagepicker_bg_white));
                k_2 requestManager = c_2.a(binding.profileSelectionIv);
                File file = profilePhoto.getFile();
                j_2 requestBuilder = requestManager.f();
                // Set the file as the model to load
                requestBuilder.F = file;
                requestBuilder.L = true;
                requestBuilder.a(f_2.h()
                                .b()
                                .a(128, 128)
                                .a(new t(5), true))
                        .a(binding.profileSelectionIv);
                // The step data keeps the file from the most recent non-null photo.
                stepTwoData.setPhotoUrl(profilePhoto.getFile());
                String photoFileUrl = "photo file url -> " + profilePhoto.getFile();
                BaseActivity.logDebug();
            } else {
                binding.profilePhotoErrorInstructionTv.setVisibility(View.VISIBLE);
                binding.profileSelectionIv.setBackground
                        (getResources().getDrawable(R.drawable.imagepicker_bg_white_error));
            }
        });
    }

    @Override
    public void showEmailError(ErrorVO error) {
        // As with the other fields, results that are not ERROR leave the email field unchanged.
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            binding.emailTil.setError(activity.getErrorMessage(error));
        }
    }

    @Override
    public void showUsernameError(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            binding.usernameTil.setError(activity.getErrorMessage(error));
        }
    }

    @Override
    public void showPasswordError(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            binding.passwordTil.setError(activity.getErrorMessage(error));
        }
    }

    @Override
    public void showConfirmPasswordError(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            binding.confirmPasswordTil.setError(activity.getErrorMessage(error));
        }
    }

    @Override
    public void showPhotoError(ErrorVO error) {
        // Shows the error background, text and icon together. clearErrors hides all three.
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            binding.profileSelectionIv.setBackground
                    (getResources().getDrawable(R.drawable.imagepicker_bg_white_error));
            binding.profilePhotoErrorInstructionTv.setVisibility(View.VISIBLE);
            binding.profilePhotoErrorIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs before each submit so errors from the previous attempt do not stay on screen.
     */
    public void clearErrors() {
        binding.profilePhotoErrorInstructionTv.setVisibility(View.INVISIBLE);
        binding.profileSelectionIv.setBackground
                (getResources().getDrawable(R.drawable.imagepicker_bg_white));
        binding.usernameTil.setError(null);
        binding.passwordTil.setError(null);
        binding.confirmPasswordTil.setError(null);
        binding.emailTil.setError(null);
        binding.profilePhotoErrorIv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void submit() {
        // Clearing first means only errors from this validation are shown.
        clearErrors();

        String username = TextBuilder.textOf(binding.usernameTil);
        String email = TextBuilder.textOf(binding.emailTil);
        String password = TextBuilder.textOf(binding.passwordTil);
        String confirmedPassword = TextBuilder.textOf(binding.confirmPasswordTil);

        // The same object is refilled on each submit. Its email is the one validateEmail later
        // receives.
        stepTwoData.setUsername(username);
        stepTwoData.setPassword(password);
        stepTwoData.setConfirmedPassword(confirmedPassword);
        stepTwoData.setEmail(email);

        ((SignUpViewModel) viewModel).submitStepTwo(this, stepTwoData);
    }

    /**
     * Hands over stepTwoData as the last submit and the photo observer left it.
     */
    public void fillStepTwo(SignUpVO form) {
        form.setStepTwoVO(stepTwoData);
    }
}
