/*
 * Step one of sign-up: checks an entered member id. Pressing check shows a reusable loading dialog
 * and asks the sign-up view model to validate the text. The result arrives through LiveData, which
 * closes the dialog, styles the status line and reports step one to the host as failed or
 * completed. submit only marks step one completed.
 */
package app.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.braveza.R;
import com.braveza.activities.SignUpActivity;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.SignUpStepOneVO;

import support.outline.TextBuilder;
import app.ui.base.BaseActivity;
import app.databinding.MesUserIdBinding;
import app.home.viewmodels.BaseViewModel;
import app.home.viewmodels.SignUpViewModel;

public class SignUpStepOneFragment extends BaseActionFragment {

    public MesUserIdBinding binding;
    /**
     * Stays 0 until a positive result is parsed.
     */
    public int memberId = 0;
    public SignUpStepOneVO stepOneData = new SignUpStepOneVO();
    /**
     * Created on the first check and reused after that; null until then.
     */
    public AlertDialog loadingDialog;

    @Override
    public BaseViewModel createViewModel() {
        return ((SignUpActivity) activity).getViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_step_one, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((SignUpViewModel) viewModel).getMesIdResult().observe(getViewLifecycleOwner(), vo -> {
            // Each result closes the dialog if one was ever created. A result type that is neither
            // ERROR nor POSITIVE does only this.
            if (loadingDialog != null) loadingDialog.dismiss();

            // Error path: error colour on the text and box stroke, an error icon, step one
            // reported failed, keyboard hidden.
            if (vo.getErrorType() == ErrorVO.TYPE.ERROR) {
                binding.mesIdStatusTv.setText(activity.getErrorMessage(vo));
                binding.mesIdStatusTv.setTextColor(getResources().getColor(R.color.error));
                binding.mesUserIdInputLayout.setBoxStrokeColor(getResources().getColor(R.color.error));
                binding.mesIdStatusTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error, 0, 0, 0);
                ((SignUpActivity) activity).onStepFailed(1);
                ((SignUpActivity) activity).hideKeyboardSafely();
            } else if (vo.getErrorType() == ErrorVO.TYPE.POSITIVE) {
                // On success the message carries the member id
                memberId = Integer.parseInt(activity.getErrorMessage(vo));
                TextBuilder.builder("MES MEMBER ID :").append(memberId).toString();
                // The positive message is parsed as an integer just above, so it must be decimal
                // digits or parseInt throws. Once the id is accepted, the check button is disabled
                // so it can't be checked again.
                binding.checkBtn.setEnabled(false);
                binding.mesIdStatusTv.setText(((SignUpActivity) activity).getString(R.string.txt_valid_mes_id));
                binding.mesIdStatusTv.setTextColor(getResources().getColor(R.color.green));

                binding.mesIdStatusTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_checked, 0, 0, 0);
                binding.mesUserIdInputLayout.setBoxStrokeColor(getResources().getColor(R.color.colorPrimary));
                ((SignUpActivity) activity).onStepCompleted(1);
            }
        });

        binding.checkBtn.setOnClickListener(v -> {
            // getScaledWidth with factor 0.5, passed to showDialog as both padding arguments.
            int padding = BaseActivity.getScaledWidth(activity, 0.5);
            // Built once, centred, with the checking title; later checks only show it again.
            if (loadingDialog == null) {
                View checkingMesIdDialog = ((SignUpActivity) activity).inflateView(R.layout.layout_dialog_login);
                ((TextView) (checkingMesIdDialog.findViewById(R.id.dialogTitleTv))).setText(R.string.title_dialog_checking_mes_id);
                loadingDialog = ((SignUpActivity) activity).createDialog(getActivity(), checkingMesIdDialog, Gravity.CENTER, false);
            }
            ((SignUpActivity) activity).showDialog(loadingDialog, padding, padding);

            // Reads the raw text of the input layout; validation is left to the view model.
            String enteredMesIdStr = TextBuilder.textOf(binding.mesUserIdInputLayout);
            ((SignUpViewModel) viewModel).checkMesId(enteredMesIdStr);
            ((SignUpActivity) activity).hideKeyboard(activity);
        });
    }

    /**
     * Hands the loading dialog to the host to dismiss when the fragment stops; the dialog may
     * still be null here.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((SignUpActivity) activity).dismissDialog(loadingDialog);
    }

    /**
     * Marks step one completed without reading the input or waiting for a check result.
     */
    @Override
    public void submit() {
        ((SignUpActivity) activity).onStepCompleted(1);
    }
}
