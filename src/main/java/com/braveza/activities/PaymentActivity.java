/*
 * Runs a subscription payment screen by stacking four fragments in one container and switching
 * which one is visible, with currentFragment always pointing at the shown one. onCreate injects
 * dependencies, adds the fragments, picks a start screen from the intent's "default" extra, then
 * observes the view model's plan, status and error streams. Plan data fills the trial and premium
 * plans and the merchant fields, which fragments read through the getters. startPayment stores the
 * order number as the last transaction id before starting the SDK, and onActivityResult passes the
 * SDK response to the view model. Preference flags keep pending and dialog state, so onResume and
 * restoreFragmentState can rebuild the screen.
 */
package com.braveza.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.payment.plans.FormVO;
import com.braveza.vos.payment.plans.PaymentPlanVO;
import com.braveza.vos.payment.plans.PlanResponseVO;

import java.util.List;

import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseActivity;
import app.ui.base.PaymentDialogActivity;
import app.callbacks.PaymentCallbacks;
import app.di.ApplicationComponent;
import app.fragments.BaseFragment;
import app.fragments.PaymentMethodFragment;
import app.fragments.PendingPaymentFragment;
import app.fragments.SubscribeMembershipFragment;
import app.fragments.WalletPaymentFragment;
import app.prefs.PreferenceKeys;
import app.home.viewmodels.PaymentViewModel;

public class PaymentActivity extends PaymentDialogActivity<PaymentViewModel> implements PaymentCallbacks {

    /**
     * Set only by loadContent on a retry; status cases 4 and 5 act only while it is true and then
     * clear it, so each retry reports at most once.
     */
    public boolean shouldRecheck = false;
    public PaymentPlanVO trialPlan = null, premiumPlan = null;
    public FormVO form = null;
    public String orderNumber = "", merchantId = "", merchantSecret = "";
    /**
     * All four fragments are created once per activity and added in onCreate; the show methods
     * only toggle their visibility.
     */
    public PendingPaymentFragment pendingFragment = new PendingPaymentFragment();
    public SubscribeMembershipFragment planFragment = new SubscribeMembershipFragment();
    public PaymentMethodFragment processingFragment = new PaymentMethodFragment();
    /**
     * Starts as planFragment because onCreate leaves that fragment visible, so the first show call
     * hides the right one.
     */
    public BaseFragment currentFragment = planFragment;
    public WalletPaymentFragment statusFragment = new WalletPaymentFragment();
    /**
     * Set by status case 4 and cleared on a payment ERROR; while true, loadContent re-queries the
     * last transaction instead of fetching plans.
     */
    public boolean checkPending = false;
    public String startState, paymentUrl;

    public FrameLayout paymentRootLayout;

    public AlertDialog errorDialog2;


    /**
     * The dialog is built once and reused. The flag is written before showing, so onResume can
     * reopen the dialog after onStop dismissed it. Retry clears the flag and reports the wallet
     * failure through onPaymentSuccess.
     */
    public void showWalletErrorDialog() {
        if (errorDialog2 == null) {
            View dialogView = inflateView(R.layout.dialog_unexpected_error);
            errorDialog2 = createDialog(this, dialogView, Gravity.CENTER, false, R.style.LanguageChooserDialogTheme);
            final View viewById = dialogView.findViewById(R.id.retryBtn);
            viewById.setOnClickListener(view -> {
                errorDialog2.dismiss();
                prefs.remove(PreferenceKeys.PrefKey.IS_PAYMENT_SUCCESS_DIALOG_SHOWING);
                onPaymentSuccess(getString(R.string.error_msg_wallet_failed));
            });
        }
        prefs.put(PreferenceKeys.PrefKey.IS_PAYMENT_SUCCESS_DIALOG_SHOWING, true);
        showDialog(errorDialog2, BaseActivity.getScaledWidth(this, 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 with a non-null result is handled; the response is submitted to
        // the view model, and its outcome arrives on the getPaymentStatus observer.
        if (requestCode == 111 && data != null) {
            My2c2pResponse res = data.getExtras().getParcelable("Response");
            new StringBuilder("res code: ").append(res.getRespCode()).toString();
            String resStatus = "res status: " + res.getStatus();
            String failReason = "fail reason : " + res.getFailReason();
            hideLoadingDialog();
            String str = "\n----------- My2c2pResponse -----------\n\t\n" + res.toString()
                    + "\n\n----------------------------------------";
            viewModel.submitPayment(res, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewModelFactory and prefs are assigned before super.onCreate, so both are set before
        // any base setup in that call runs; the token provider's value becomes getPaymentToken's
        // result.
        final ApplicationComponent appComponent = ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = appComponent.viewModelFactoryProvider.get();
        prefs = appComponent.preferencesProvider.get();
        appComponent.fragmentInjector();
        paymentUrl = appComponent.tokenKeyProvider.get();
        final String baseUrl = appComponent.baseUrlProvider.get();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        // Each fragment is added under tag "0" to "3" in its own transaction, and all but
        // planFragment are hidden, matching the initial currentFragment.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.paymentRootLayout, planFragment, "0");
        ft.commit();
        ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.paymentRootLayout, pendingFragment, "1");
        ft.hide(pendingFragment);
        ft.commit();
        ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.paymentRootLayout, processingFragment, "2");
        ft.hide(processingFragment);
        ft.commit();
        ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.paymentRootLayout, statusFragment, "3");
        ft.hide(statusFragment);
        ft.commit();
        // The start state picks the first screen: "default" restores from preferences, both
        // payment values show plans, and "is in pending" shows the pending fragment; any other
        // value throws. onBackPressed reads it again later.
        startState = getIntent().getStringExtra("default");

        switch (startState) {
            case "default":
                restoreFragmentState();
                break;
            case "for payment":
            case "for payment from register":
                showPlanFragment();
                break;
            case "is in pending":
                showPendingFragment();
                break;
            default:
                throw new RuntimeException("No Such State in here");
        }
        viewModel.getPlans().observe(this, (final PlanResponseVO
                                              planListServerResponse) -> {
            hideLoadingDialog();
            List<PaymentPlanVO> planList = planListServerResponse.getPaymentPlanList();
            // The loop keeps the last active premium plan and the last active trial plan in list
            // order; the next two lines dereference both, so the response must contain one of
            // each.
            for (final PaymentPlanVO planVO : planList) {
                if (planVO.isActive() && planVO.isPremium()) {
                    premiumPlan = planVO;
                }
                else if(planVO.isActive() && planVO.isTrial()) {
                    trialPlan = planVO;
                }
            }
            prefs.put(PreferenceKeys.PeriodKey.FREE_TRIAL_PERIOD, trialPlan.getDuration());
            prefs.put(PreferenceKeys.PeriodKey.PREMIUM_PERIOD, premiumPlan.getDuration());
            final String str = "PremiumVO : " +
                               premiumPlan + "\n" + "TrialVO : " + trialPlan;

            final String response = "The Whole Response from planListServerResponse : " + planListServerResponse.toString();
            orderNumber = planListServerResponse.getOrderNumber();
            merchantId = planListServerResponse.getMerchantID();
            merchantSecret = planListServerResponse.getMerchantSecret();
            // The form gets the merchant id from the same response before planFragment.showPlans
            // reads the loaded data.
            form = planListServerResponse.getFormVO();
            form.setMerchantID(merchantId);
            planFragment.showPlans();
        });
        viewModel.getPaymentError().observe(this, errorResponse -> {
            hideLoadingDialog();
            // ERROR also drops any pending recheck before the generic dialog is shown; DIALOG
            // shows the server's dialog; other types are ignored.
            if (errorResponse.getErrorType() == ErrorVO.TYPE.ERROR) {
                checkPending = false;
                showUnexpectedErrorDialog();
            } else if (errorResponse.getErrorType() == ErrorVO.TYPE.DIALOG) {
                showErrorDialog(errorResponse);
            }
        });
        viewModel.getPaymentStatus().observe(this, serverResponse -> {
            hideLoadingDialog();
            // Cases follow the declaration order of the status values
            switch (serverResponse.getStatus().ordinal()) {
                case 0:
                    onPaymentFinished();
                    break;
                // Ordinal 1 marks the payment pending. An active user gets the pending dialog;
                // otherwise a snackbar is shown and the pending fragment takes over the screen.
                case 1:
                    prefs.put(PreferenceKeys.PrefKey.IS_IN_PENDING, true);
                    if (prefs.get(PreferenceKeys.PrefKey.IS_ACTIVE)) {
                        showPending();
                    } else {
                        showErrorSnackbar(getMenuButton(), new ErrorVO(R.string.error_msg_payment_pending,
                                                                       ErrorVO.TYPE.ERROR), getString(R.string.btn_msg_ok));
                        showPendingFragment();
                    }
                    break;
                // Ordinal 2 shows the failure and reports the failed message through
                // onPaymentSuccess, which also reloads the user.
                case 2:
                    showPaymentFailed();
                    onPaymentSuccess(getString(R.string.error_msg_payment_failed));
                    break;
                case 3:
                    resetPaymentFlow();
                    break;
                // Ordinal 4 reports only when a recheck was requested; if not, it returns from the
                // observer silently. It sets checkPending so the next loadContent checks the
                // transaction again, then clears shouldRecheck.
                case 4:
                    if (!shouldRecheck) {
                        return;
                    }
                    checkPending = true;
                    redisplayErrorDialog(getErrorMessage(new ErrorVO(serverResponse.getErrorMsg(), ErrorVO
                            .TYPE.ERROR)));
                    showErrorSnackbar(paymentRootLayout, new ErrorVO(R.string.error_msg_check_payment_status,
                                                                     ErrorVO.TYPE.ERROR), getString(R.string.btn_msg_ok));
                    shouldRecheck = false;
                    break;
                // Ordinal 5 follows the same rule, showing the no-internet dialog once per
                // requested recheck.
                case 5:
                    if (!shouldRecheck) {
                        return;
                    }
                    showNoInternetDialog();
                    shouldRecheck = false;
                    break;
                default:
                    break;
            }
        });
        viewModel.getProfileError().observe(this, errorResponse -> {
            hideLoadingDialog();
            if (errorResponse.getErrorType() == ErrorVO.TYPE.ERROR) {
                showErrorSnackbar(paymentRootLayout, errorResponse, getString(R.string.btn_msg_ok));
            } else if (errorResponse.getErrorType() == ErrorVO.TYPE.POSITIVE) {
                redisplayTrialDialog(String.valueOf(trialPlan.getDuration()));
                prefs.put(PreferenceKeys.PrefKey.IS_TRIAL_IN_ACTIVE, true);
            }
        });
        // An unfinished transaction is checked first, then content loads through the network
        // check.
        checkLastTransaction();
        loadWithNetworkCheck(paymentRootLayout, null);
    }

    @Override
    public void logout() {
        super.logout();
    }

    @Override
    public PaymentViewModel createViewModel() {
        return androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(PaymentViewModel.class);
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onErrorActionClicked() {

    }

    @Override
    public String getPaymentToken() {
        return paymentUrl;
    }

    public void checkLastTransaction() {
        // An empty stored id means there is nothing to check. Otherwise the loading dialog is
        // shown and the status result arrives on the status observer. startPayment and
        // onPaymentFailure write this key.
        final String s = prefs.get(PreferenceKeys.Key.LAST_TRANSACTION_ID);
        final String message = "TransactionID to be checked for : " + s;
        if (!s.equals("")) {
            showLoadingDialog();
            viewModel.fetchPaymentStatus(s);
        }
    }

    public FormVO getForm() {
        return form;
    }

    public PaymentPlanVO getTrialPlan() {
        return trialPlan;
    }

    public void startPayment(final double amount, String orderNumber, String merchantSecret, String
            invoiceNumber, String souceId) {
        // The id is stored before the SDK starts, so a later onCreate can query this order's
        // status through checkLastTransaction.
        prefs.put(PreferenceKeys.Key.LAST_TRANSACTION_ID, orderNumber);
        startPaymentSdk(this, amount, orderNumber, merchantSecret, invoiceNumber, souceId);

    }

    public void setShouldRecheck(boolean shouldRecheck) {
        this.shouldRecheck = shouldRecheck;
    }

    public String getMerchantId() {
        return merchantId;
    }

    /**
     * Called with error messages by the wallet retry and by status case 2. From the status screen
     * it returns to the processing fragment; elsewhere it shows the failure. The user is reloaded
     * either way.
     */
    @Override
    public void onPaymentSuccess(String msg) {
        if (currentFragment == statusFragment) {
            showProcessingFragment();
        } else {
            showPaymentFailed();
        }
        viewModel.loadUser();
        showErrorSnackbar(paymentRootLayout, new ErrorVO(msg, ErrorVO.TYPE.ERROR),
                          getString(R.string.btn_msg_ok));
    }

    public String getMerchantSecret() {
        return merchantSecret;
    }

    @Override
    public void onPaymentFailure(String msg) {
        // The app component is reset, and the pending dialog or pending fragment is chosen by
        // IS_ACTIVE. The order number from the plan response becomes the transaction to recheck on
        // the next start.
        YEAPP app = (YEAPP) getApplication();
        app.resetAppComponent();
        if (prefs.get(PreferenceKeys.PrefKey.IS_ACTIVE)) {
            prefs.put(PreferenceKeys.PrefKey.IS_PAYMENT_PENDING_DIALOG_SHOWING, true);
            showPending();
        } else {
            showPendingFragment();
        }
        viewModel.loadUser();
        prefs.put(PreferenceKeys.PrefKey.IS_IN_PENDING, true);
        prefs.put(PreferenceKeys.Key.LAST_TRANSACTION_ID, orderNumber);
    }

    public PaymentPlanVO getPremiumPlan() {
        return premiumPlan;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public PaymentViewModel getPresenter() {
        return viewModel;
    }

    public boolean hasUsedTrial() {
        return prefs.get(PreferenceKeys.PrefKey.HAS_USED_TRIAL);
    }

    public void resetPaymentFlow() {
        YEAPP app = (YEAPP) getApplication();
        app.resetAppComponent();
        showPlanAndReset();
    }

    /**
     * Returns to the plan screen and reloads the plans.
     */
    public void showPlanAndReset() {
        showPlanFragment();
        viewModel.fetchPlans();
    }

    /**
     * The profile request carries the trial plan id; its outcome comes back through the
     * getProfileError observer.
     */
    public void cancelTrial() {
        showLoadingDialog();
        viewModel.fetchProfile(String.valueOf(trialPlan.getId()));
    }

    /**
     * Hides all starting fragments in order to show the appropriate one upon
     * restoring the state of the app.
     */
    public void hideAllFragments() {
        // commitNow applies each hide synchronously, so restoreFragmentState's following show runs
        // against an already-cleared container.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(planFragment);
        ft.commitNow();
        ft = getSupportFragmentManager().beginTransaction();
        ft.hide(pendingFragment);
        ft.commitNow();
        ft = getSupportFragmentManager().beginTransaction();
        ft.hide(processingFragment);
        ft.commitNow();
        ft = getSupportFragmentManager().beginTransaction();
        ft.hide(statusFragment);
        ft.commitNow();
    }

    @Override
    public void onPaymentCancelled() {
        showErrorSnackbar(paymentRootLayout, new ErrorVO("Transaction Cancelled", ErrorVO.TYPE.ERROR),
                          getString(R.string.btn_msg_ok));
        if (currentFragment == statusFragment) {
            showProcessingFragment();
        }
    }

    public void restoreFragmentState() {
        // Example: pending and inactive shows the pending fragment. Pending and active flags the
        // dialog and shows it over a container with every fragment hidden. Not pending shows the
        // plans.
        hideAllFragments();
        if (prefs.get(PreferenceKeys.PrefKey.IS_IN_PENDING)) {
            if (!prefs.get(PreferenceKeys.PrefKey.IS_ACTIVE)) {
                showPendingFragment();
            } else {
                prefs.put(PreferenceKeys.PrefKey.IS_PAYMENT_PENDING_DIALOG_SHOWING, true);
                showPending();
            }
        } else {
            showPlanFragment();
        }
    }

    /*
     * Marks the payment as finished, reloads the user and shows the premium dialog.
     * */
    @Override
    public void onPaymentFinished() {
        // Clearing IS_IN_PENDING and setting IS_ACTIVE makes a later restoreFragmentState show the
        // plans rather than the pending screen.
        YEAPP app = (YEAPP) getApplication();
        app.resetAppComponent();
        prefs.put(PreferenceKeys.PrefKey.IS_PAYMENT_SUCCESS_DIALOG_SHOWING, false);
        prefs.put(PreferenceKeys.PrefKey.IS_IN_PENDING, false);
        prefs.put(PreferenceKeys.PrefKey.IS_ACTIVE, true);
        viewModel.loadUser();
        redisplayPremiumDialog("");
    }

    /*
     * Hides the currently showing {@link Fragment} and displays the processing screen {@link
     * PaymentMethodFragment}
     * */
    public void showProcessingFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(currentFragment);
        ft.show(processingFragment);
        ft.commit();
        currentFragment = processingFragment;
    }

    public final void showPendingFragment() {
        // Same pattern as the other show methods: hide the current fragment, show the target,
        // commit asynchronously, then update currentFragment. If the target is already current, it
        // is hidden and shown in the same transaction.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(currentFragment);
        ft.show(pendingFragment);
        ft.commit();
        currentFragment = pendingFragment;
    }

    public final void showPlanFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(currentFragment);
        ft.show(planFragment);
        ft.commit();
        currentFragment = planFragment;
    }

    @Override
    public void onBackPressed() {
        // Back goes from processing to plans and from the status screen to cancellation. For "for
        // payment" it leaves the activity; other start states toggle the confirm dialog.
        if (currentFragment == processingFragment) {
            showPlanFragment();
            planFragment.showPlans();
        } else if (currentFragment == statusFragment) {
            onPaymentCancelled();
        } else if (startState.equals("for payment")) {
            super.onBackPressed();
        } else if (isBackPressedDialogShowing()) {
            dismissBackPressedDialog();
        } else {
            showBackPressedDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Persisted dialog flags are replayed first, so dialogs dismissed by onStop come back
        // after the screen returns.
        final boolean showing = prefs.get(PreferenceKeys.PrefKey.IS_PAYMENT_SUCCESS_DIALOG_SHOWING);
        if (showing) {
            showWalletErrorDialog();
        }
        if(prefs.get(PreferenceKeys.PrefKey.IS_PAYMENT_SUCCESS_DIALOG_SHOWING)) {
            redisplayPremiumDialog("");
        }
        if (prefs.get(PreferenceKeys.PrefKey.IS_PAYMENT_PENDING_DIALOG_SHOWING)) {
            showPending();
        }
        if (prefs.get(PreferenceKeys.PrefKey.IS_TRIAL_IN_ACTIVE)) {
            try {
                // A NullPointerException from getDuration, such as when trialPlan is not loaded
                // yet, falls back to the text "30".
                redisplayTrialDialog(String.valueOf(trialPlan.getDuration()));
            } catch (NullPointerException e) {
                redisplayTrialDialog("30");
            }
        }
        // The current fragment is shown again; the status fragment has no branch, so that case
        // rebuilds from preferences instead.
        if (currentFragment == planFragment) {
            showPlanFragment();
        } else if (currentFragment == pendingFragment) {
            showPendingFragment();
        } else if (currentFragment == processingFragment) {
            showProcessingFragment();
        } else {
            restoreFragmentState();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the dialog is dismissed; its preference flag stays, so onResume reopens it.
        dismissDialog(errorDialog2);
    }

    public void showStatusFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(currentFragment);
        ft.show(statusFragment);
        ft.commit();
        currentFragment = statusFragment;
        // The status fragment is asked to post the payment URL once it is visible.
        statusFragment.postPaymentUrl();
    }

    @Override
    public void loadContent() {
        // A retry after status case 4 arms shouldRecheck and checks the stored transaction instead
        // of loading plans; checkPending is cleared so the following load fetches plans again.
        if (checkPending) {
            shouldRecheck = true;
            checkLastTransaction();
            checkPending = false;
            return;
        }
        showLoadingDialog();
        viewModel.fetchPlans();
    }

    @Override
    public View getMenuButton() {
        return paymentRootLayout;
    }

    /**
     * Tells of a payment that could not start, as a snackbar on the payment screen.
     */
    public void showPaymentError(String msg) {
        showErrorSnackbar(paymentRootLayout, new ErrorVO(msg, ErrorVO.TYPE.ERROR), getString(R.string.btn_msg_ok));
    }

    /**
     * The error dialog with the generic retry text.
     */
    public void showErrorDialog() {
        redisplayErrorDialog("");
    }

    /**
     * Back to the plans, reloaded.
     */
    public void openSubscription() {
        showPlanAndReset();
    }

    /**
     * The action must be one of the start states handled in onCreate's switch, or onCreate throws.
     */
    public static Intent createIntent(final Context context, final String action) {
        return new Intent(context, PaymentActivity.class).putExtra("default", action);
    }
}
