/*
 * Base activity that owns the payment-flow dialogs and launches the payment SDK's 3DS screen.
 * Every dialog field starts null. The loading, pending and failed dialogs are built on first use
 * and reused, while the premium and error dialogs are rebuilt each time they are redisplayed.
 * Buttons on the pending, trial and premium dialogs clear a stored preference flag, open home with
 * a clear-top intent, and finish this activity. onStop dismisses every dialog field, and
 * subclasses supply the payment token.
 */
package app.ui.base;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.braveza.R;
import com.braveza.activities.drawerActivities.HomeActivity;
import com.braveza.components.EmptyLoadingViewPod;

import app.prefs.PreferenceKeys;
import app.home.viewmodels.BaseViewModel;

public abstract class PaymentDialogActivity<VM extends BaseViewModel> extends BaseActivity<VM> {
    public AlertDialog trialDialog = null;
    public AlertDialog premiumDialog = null;
    public AlertDialog paymentFailedDialog = null;
    public AlertDialog pendingDialog = null;
    public AlertDialog unusedDialog = null;
    public AlertDialog loadingDialog = null;
    public AlertDialog errorDialog = null;
    public AlertDialog extraDialog = null;

    /**
     * The value passed to the payment SDK object's constructor when startPaymentSdk launches a
     * payment.
     */
    public abstract String getPaymentToken();

    /**
     * Built once and reused, so its loading text is fixed at first use. It is shown with a 0.4
     * width factor, half the 0.8 used by the other dialogs here.
     */
    public void showLoadingDialog() {
        if(loadingDialog == null)
            loadingDialog = createLoginDialog(getString(R.string.dialog_text_loading));
        showDialog(loadingDialog, getScaledWidth(this, 0.4f), WRAP_CONTENT);
    }

    /**
     * Does nothing if the loading dialog was never built or is already hidden.
     */
    public void hideLoadingDialog() {
        if(loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * The continue button clears the pending flag first. It then opens home with a clear-top intent
     * and finishes this activity.
     */
    public void createPendingDialog() {
        View view = inflateView(R.layout.dialog_on_pending);
        pendingDialog = createDialog(this, view, Gravity.CENTER, false, R.style.LanguageChooserDialogTheme);
        TextView useBtn = view.findViewById(R.id.continueBtn);
        TextView info = view.findViewById(R.id.pendingDescriptionTv);
        info.setText(getString(R.string.text_proceed_payment_within_days));
        useBtn.setOnClickListener(view1 -> {
            pendingDialog.dismiss();
            prefs.remove(PreferenceKeys.Key.IS_PAYMENT_PENDING_DIALOG_SHOWING);
            startActivity(HomeActivity.newClearTopIntent(PaymentDialogActivity.this));
            finish();
        });
    }

    /**
     * Built only while pendingDialog is null, so later calls reuse the same dialog and click
     * listener.
     */
    public void showPending() {
        if(pendingDialog == null)
            createPendingDialog();
        showDialog(pendingDialog, getScaledWidth(this,0.8), WRAP_CONTENT);
    }

    /**
     * showPaymentFailedDialog only builds the dialog and wires its retry button to dismiss it.
     * This method displays it, building it first if needed.
     */
    public void showPaymentFailed() {
        if(paymentFailedDialog == null)
            showPaymentFailedDialog();
        showDialog(paymentFailedDialog, getScaledWidth(this,0.8), WRAP_CONTENT);
    }

    public void showPaymentFailedDialog() {
        View view = inflateView(R.layout.dialog_payment_failed);
        paymentFailedDialog = createDialog(this, view, Gravity.CENTER, false, R.style.LanguageChooserDialogTheme);
        TextView okBtn = view.findViewById(R.id.retryBtn);
        okBtn.setOnClickListener(view1 -> paymentFailedDialog.dismiss());
    }

    /**
     * Copies the arguments onto the SDK object and passes that object to My3DSActivity as an
     * intent extra. The launch goes through this activity with request code 111, so the result
     * arrives in this activity's onActivityResult under that code. The activity argument serves
     * only as the intent's context.
     */
    public void startPaymentSdk(Activity activity, double totalPrice, String orderNo,
                                   String description, String mid, String secretPayment) {
        String debugInfo = "merchantID : " + mid + "\n transactionID : " + orderNo +
                "\n secretKey : " + secretPayment;
        String token = "ccpp token = " + getPaymentToken();
        My2c2pSDK my2c2pSDK = new My2c2pSDK(getPaymentToken());
        my2c2pSDK.paymentUI = true;
        my2c2pSDK.merchantID = mid;
        my2c2pSDK.uniqueTransactionCode = orderNo;
        my2c2pSDK.desc = description;
        my2c2pSDK.amount = totalPrice;
        my2c2pSDK.currencyCode = "104";
        my2c2pSDK.paymentOption = My2c2pSDK.PaymentOption.ALL;
        my2c2pSDK.secretKey = secretPayment;
        my2c2pSDK.productionMode = true;
        Intent returnResult = new Intent(activity, My3DSActivity.class);
        returnResult.putExtra("My2c2pSDK", my2c2pSDK);
        startActivityForResult(returnResult, 111);
    }

    @Override
    public void loadWithNetworkCheck(View buttonView, EmptyLoadingViewPod viewPod) {
        super.loadWithNetworkCheck(buttonView, viewPod);
    }

    /**
     * Each call builds a new dialog and replaces trialDialog. The continue button clears the
     * inactive-trial flag, then returns home.
     */
    public void showTrialDialog(String expirationDate) {
        View view = inflateView(R.layout.dialog_on_trial_plan);
        trialDialog = createDialog(this, view, Gravity.CENTER, false, R.style.LanguageChooserDialogTheme);
        TextView cancelBtn = view.findViewById(R.id.continueBtn);
        TextView until = view.findViewById(R.id.trialPlanPeriodTv);
        TextView info = view.findViewById(R.id.trialDescriptionTv);
        info.setText(getString(R.string.text_trial_expiration_date, expirationDate));
        until.setText(expirationDate);
        cancelBtn.setOnClickListener(view1 -> {
            trialDialog.dismiss();
            prefs.remove(PreferenceKeys.Key.IS_TRIAL_IN_ACTIVE);
            startActivity(HomeActivity.newClearTopIntent(PaymentDialogActivity.this));
            finish();
        });
    }

    /**
     * An empty expiration date selects the plain valid-payment text; any other value is inserted
     * into the valid-until text. Each call builds a new dialog and replaces premiumDialog.
     */
    public void showPremiumDialog(String expirationDate) {
        View view = inflateView(R.layout.dialog_on_premium_plan);
        premiumDialog = createDialog(this, view, Gravity.CENTER, false, R.style.LanguageChooserDialogTheme);
        TextView cancelBtn = view.findViewById(R.id.goToHomeBtn);
        TextView info = view.findViewById(R.id.premiumDescriptionTv);
        info.setText(expirationDate.equals("")?
                getString(R.string.text_payment_valid) :
                getString(R.string.text_payment_valid_until, expirationDate));
        cancelBtn.setOnClickListener(view1 -> {
            premiumDialog.dismiss();
            prefs.remove(PreferenceKeys.Key.IS_PAYMENT_SUCCESS_DIALOG_SHOWING);
            startActivity(HomeActivity.newClearTopIntent(PaymentDialogActivity.this));
            finish();
        });
    }

    /**
     * This is the only dialog here created cancelable (true). An empty message falls back to the
     * try-again text. Retry dismisses the dialog and reruns loadWithNetworkCheck with the menu
     * button and no view pod.
     */
    public void showErrorDialog(String msg) {
        View view = inflateView(R.layout.dialog_unexpected_error);
        errorDialog = createDialog(this, view,Gravity.CENTER,true,R.style.LanguageChooserDialogTheme);
        TextView okBtn = view.findViewById(R.id.retryBtn);
        TextView error = view.findViewById(R.id.errorDescriptionTextView);
        error.setText(msg.equals("") ? getString(R.string.error_msg_try_again) : msg);
        okBtn.setOnClickListener(view1 -> {
            errorDialog.dismiss();
            loadWithNetworkCheck(getMenuButton(), null);
        });
    }

    /**
     * If a trial dialog already exists, it is shown as first built. A date passed on a later call
     * is then not displayed.
     */
    public void redisplayTrialDialog(String date) {
        if(trialDialog == null)
            showTrialDialog(date);
        showDialog(trialDialog, getScaledWidth(this,0.8), WRAP_CONTENT);
    }


    /**
     * Always rebuilds, so the dialog shows the date from this call.
     */
    public void redisplayPremiumDialog(String date) {
        if(premiumDialog != null)
            premiumDialog = null;
        showPremiumDialog(date);
        showDialog(premiumDialog, getScaledWidth(this,0.8), WRAP_CONTENT);
    }

    /**
     * Rebuilt on every call, so each error message replaces the previous one, which is dismissed.
     */
    public void redisplayErrorDialog(String msg) {
        dismissDialog(errorDialog);
        showErrorDialog(msg);
        showDialog(errorDialog, getScaledWidth(this,0.8), WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissDialog(trialDialog);
        dismissDialog(premiumDialog);
        dismissDialog(paymentFailedDialog);
        dismissDialog(pendingDialog);
        dismissDialog(unusedDialog);
        dismissDialog(loadingDialog);
        dismissDialog(errorDialog);
        dismissDialog(extraDialog);
    }

}
