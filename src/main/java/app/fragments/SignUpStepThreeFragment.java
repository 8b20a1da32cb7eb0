/*
 * Step three of sign-up: collects address, occupation, phone, gender and date of birth. submit
 * clears old errors and packs the fields into stepThreeData. It passes that data to the view model
 * with this fragment as the error callback, and the show...Error methods then mark the fields. The
 * step-three result decides whether the host records step three as failed or completed. The date
 * of birth is picked in a dialog and written back as text.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.braveza.R;
import com.braveza.activities.SignUpActivity;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.SignUpStepThreeVO;
import com.braveza.vos.SignUpVO;

import support.outline.TextBuilder;
import app.core.utils.DatePickerFragment;
import app.databinding.ProfileDetailsBindingBase;
import app.callbacks.ProfileErrorCallback;
import app.home.viewmodels.BaseViewModel;
import app.home.viewmodels.SignUpViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class SignUpStepThreeFragment extends BaseActionFragment implements ProfileErrorCallback, DatePickerDialog.OnDateSetListener {

    public ProfileDetailsBindingBase binding;
    /**
     * Reused across submits and handed to the sign-up form by fillStepThree.
     */
    public SignUpStepThreeVO stepThreeData = new SignUpStepThreeVO();
    /**
     * Created lazily on the first tap of the date field.
     */
    public DialogFragment datePickerFragment;

    @Override
    public BaseViewModel createViewModel() {
        return ((SignUpActivity) activity).getViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_step_three, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // clearErrors below switches this straight to INVISIBLE, so the error's space stays
        // reserved.
        binding.genderErrorView.setVisibility(View.GONE);

        clearErrors();

        ((SignUpViewModel) viewModel).getStepThreeResult().observe(getViewLifecycleOwner(), vo -> {
            // Any type other than ERROR counts as completion.
            if (vo.getErrorType() == ErrorVO.TYPE.ERROR) {
                ((SignUpActivity) activity).onStepFailed(3);
            } else ((SignUpActivity) activity).onStepCompleted(3);
        });

        binding.dobLayout.getEditText().setOnClickListener(v -> {
            if (datePickerFragment == null) {
                datePickerFragment = new DatePickerFragment(this);
                datePickerFragment.setCancelable(true);
            }
            // Shows only while a fragment manager is available. The dialog title string also
            // serves as the fragment tag, and a missing context makes requireNonNull throw.
            if (getFragmentManager() != null)
                datePickerFragment.show(getFragmentManager(), Objects.requireNonNull(getContext()).getString(R.string.title_msg_choose_dob));
        });
    }

    @Override
    public void showAddressError(ErrorVO error) {
        // Only ERROR sets a message. Any other type leaves the field as it was, so clearing
        // depends on clearErrors at the start of submit.
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            binding.addressLayout.setError(activity.getErrorMessage(error));
        }
    }

    @Override
    public void showOccupationError(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            binding.occupationLayout.setError(activity.getErrorMessage(error));
        }
    }

    @Override
    public void setPhoneNumberValid(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            binding.phoneLayout.setError(activity.getErrorMessage(error));
        }
    }

    @Override
    public void showDobError(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            binding.dobLayout.setError(activity.getErrorMessage(error));
        }
    }

    @Override
    public void showGenderError(ErrorVO error) {
        // This is the only place the gender error is shown. clearErrors hides it again on the
        // next submit.
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            binding.genderErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void submit() {
        clearErrors();

        String address = TextBuilder.textOf(binding.addressLayout);
        String occupation = TextBuilder.textOf(binding.occupationLayout);
        String phone = TextBuilder.textOf(binding.phoneLayout);
        // 0 = male, 1 = other chip, -1 = nothing selected
        int gender;
        int checkedId = binding.genderGroup.getCheckedChipId();
        if (checkedId != View.NO_ID)
            gender = (checkedId == R.id.maleGenderChip) ? 0 : 1;
        else gender = -1;
        // The date of birth comes back as the text onDateSet wrote, in yyyy-MM-dd form.
        String dob = TextBuilder.textOf(binding.dobLayout);

        // The same stepThreeData object is overwritten on every submit.
        stepThreeData.setAddress(address);
        stepThreeData.setOccupation(occupation);
        stepThreeData.setPhoneNumber(phone);
        stepThreeData.setGender(gender);
        stepThreeData.setDob(dob);

        ((SignUpViewModel) viewModel).submitStepThree(this, stepThreeData);
    }

    /**
     * Resets the error state of all five fields, hiding the gender error but keeping its space.
     */
    public void clearErrors() {
        binding.addressLayout.setError(null);
        binding.occupationLayout.setError(null);
        binding.phoneLayout.setError(null);
        binding.dobLayout.setError(null);
        binding.genderErrorView.setVisibility(View.INVISIBLE);
    }

    /**
     * Passes the values from the latest submit; edits made since then are not included.
     */
    public void fillStepThree(SignUpVO form) {
        form.setStepThreeVO(stepThreeData);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, like Calendar.MONTH, so they pass through unchanged; e.g.
        // month 0 with day 9 prints as -01-09.
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String strDateFormat = "yyyy-MM-dd";
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(strDateFormat, Locale.ENGLISH);
        String formattedDate = dateFormat.format(c.getTime());
        binding.dobLayout.getEditText().setText(formattedDate);
    }
}
