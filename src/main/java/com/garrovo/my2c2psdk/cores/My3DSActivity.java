/*
 * Runs one 2C2P payment session from the My2c2pSDK parcel in the launching intent. onCreate loads
 * the private key and then takes one of two paths. On the payment-UI path it fills a summary
 * layout and starts a loader that fetches the merchant's payment options. Otherwise it hands the
 * parcel to a mobile-payment or non-UI fragment. onResume then checks the parameters and ends the
 * session with a failure response if any check fails. ActivityHandler messages fill in merchant
 * details and dismiss the progress dialog, and the static accessors expose the shared sdk,
 * merchantInfo, paymentOption, paymentFragment and progressDialog fields.
 */
package com.garrovo.my2c2psdk.cores;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.fragments.MobilePaymentFragment;
import com.garrovo.my2c2psdk.fragments.NonUiPaymentFragment;
import com.garrovo.my2c2psdk.fragments.PaymentTypeFragment;
import com.garrovo.my2c2psdk.model.Country;
import com.garrovo.my2c2psdk.model.MerchantDetailRequest;
import com.garrovo.my2c2psdk.model.MerchantInfo;
import com.garrovo.my2c2psdk.model.MerchantPaymentOption;
import com.garrovo.my2c2psdk.utils.DialogUtils;
import com.garrovo.my2c2psdk.utils.ImageLoader;
import com.garrovo.my2c2psdk.utils.InvalidKeyException2;
import com.garrovo.my2c2psdk.utils.MobilePaymentUtils;
import com.garrovo.my2c2psdk.utils.ValidationUtils;

import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class My3DSActivity extends BaseActivity {


    /**
     * Parcel read in onCreate. onCreate overwrites its version and cardType, and payment-UI
     * tokenization clears its amount and codes. onResume treats null as error 201.
     */
    public My2c2pSDK sdk;

    public LinearLayout paymentMethodDetailsLayout;
    public LinearLayout invoiceNoDetailsLayout;
    public LinearLayout amountDetailsLayout;
    public LinearLayout paymentProcessingLayout;
    public RelativeLayout productDetailsLayout;

    /**
     * Shared between onCreate and onResume. A key failure in onCreate leaves text here, and
     * onResume then finishes with it even when the checks pass, with an empty code unless a check
     * set one.
     */
    public String errorMessage = "";

    public TextView productDetailsText;
    public TextView invoiceNoText;
    public TextView amountText;
    public TextView merchantNameText;
    public TextView addressText;
    public TextView contactEmailText;
    public TextView payingToTitleText;

    public ImageView merchantIconView;

    public Button cancelButton;

    /**
     * Created by showPaymentFragment. Message 0 on the handler calls showPaymentTypes on it, so it
     * must exist before that message arrives.
     */
    public PaymentTypeFragment paymentFragment;

    public ProgressDialog progressDialog;

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    /**
     * Stored through the static setMerchantInfo. populateMerchantDetails reads it without a null
     * check, so it must be set before handler message 0.
     */
    public MerchantInfo merchantInfo;

    public MerchantPaymentOption getPaymentOption() {
        return paymentOption;
    }

    /**
     * Stored through the static setPaymentOption. proceedToPayment and
     * showPaymentFragmentIfMultiple branch on the size of its option list.
     */
    public MerchantPaymentOption paymentOption;
    /**
     * Built once per activity. It holds the activity only weakly, so queued messages do not keep a
     * destroyed activity reachable.
     */
    public final ActivityHandler handler = new ActivityHandler(this);

    /**
     * Replaces whatever is in fragment_holder, tagging the fragment and its back-stack entry with
     * its simple class name. Only enter and exit animations are set, so popping the entry is not
     * animated.
     */
    public void showFragmentSlideLeft(Fragment fragment){

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // enter and exit animations, no pop animations
        beginTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, 0, 0);
        beginTransaction.replace(R.id.fragment_holder,fragment,fragment.getClass().getSimpleName());
        beginTransaction.addToBackStack(fragment.getClass().getSimpleName());
        beginTransaction.commit();

    }

    public void showFragmentSlideRight(Fragment fragment){

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // enter and exit animations, no pop animations
        beginTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0);
        beginTransaction.replace(R.id.fragment_holder,fragment,fragment.getClass().getSimpleName());
        beginTransaction.addToBackStack(fragment.getClass().getSimpleName());
        beginTransaction.commit();

    }

    /**
     * Because this override does nothing, the back key neither pops the fragment back stack nor
     * closes the activity. The session ends only through cancelTransaction or finishWithError.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parameters may arrive nested in the "My2c2pSDKBundle" extra or directly as the intent's
        // top-level extras. The nested form is tried first.
        Bundle b = getIntent().getBundleExtra("My2c2pSDKBundle");
        if(b==null){
            b = getIntent().getExtras();
        }

        if (b != null) {

            sdk = b.getParcelable("My2c2pSDK");
            if (sdk != null) {
                errorMessage = "";

                try {
                    // Can throw InvalidKeyException2 or StringIndexOutOfBoundsException for a bad
                    // key. Both are caught below, so no layout is set and onResume finishes the
                    // activity with the recorded message.
                    My2c2pConfig.initPK(this, sdk.privateKey);
                    // Stored on the config singleton, so it applies to every later caller of
                    // My2c2pConfig.getInstance.
                    My2c2pConfig.getInstance(this).isProductionMode = sdk.productionMode;
                    progressDialog = DialogUtils.getProgressDialog(this);
                    if (sdk.paymentUI) {

                        // String.valueOf(9.4) yields "9.4". The payment-UI path always uses an
                        // open-loop card type.
                        sdk.version = String.valueOf(9.4);
                        sdk.cardType = My2c2pSDK.CardType.OPEN_LOOP;

                        setContentView(R.layout.activity_my2c2p_3ds_payment_ui);
                        initPaymentUiViews();
                    } else {

                        /**closed loop only for IPP loan card transactions*/
                        configureCardType();
                        setContentView(R.layout.activity_my2c2p_3ds_payment_non_ui);

                        Fragment fragment;
                        // Mobile-payment requests also get the payment channel as a separate
                        // serializable argument. All other non-UI requests get only the SDK
                        // parcel.
                        if(MobilePaymentUtils.isMobilePayment(sdk)) {

                            fragment = new MobilePaymentFragment();
                            Bundle bundle  = new Bundle();
                            bundle.putParcelable("My2c2pSDK",sdk);
                            bundle.putSerializable("PaymentChannel",sdk.paymentChannel);
                            fragment.setArguments(bundle);
                        }else {

                            fragment = new NonUiPaymentFragment ();
                            Bundle bundle  = new Bundle();
                            bundle.putParcelable("My2c2pSDK",sdk);
                            fragment.setArguments(bundle);
                        }

                        showFragment(fragment);
                    }
                } catch (InvalidKeyException2 e) {
                    errorMessage = "Invalid My2c2pKey";
                    e.printStackTrace();
                }catch (StringIndexOutOfBoundsException e) {
                    errorMessage = "Invalid My2c2pKey";
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets version "9.4" and picks the card type. CLOSED_LOOP applies only when ippTransaction is
     * true and installmentType equals LOAN_CARD; any other combination gives OPEN_LOOP.
     * installmentType must be non-null whenever ippTransaction is true, because equals is called
     * on it.
     */
    private void configureCardType() {
        sdk.version = String.valueOf(9.4);
        if(sdk.ippTransaction && sdk.installmentType.equals(My2c2pSDK.InstallmentType.LOAN_CARD)) {

            sdk.cardType = My2c2pSDK.CardType.CLOSED_LOOP;
        }else {
            sdk.cardType = My2c2pSDK.CardType.OPEN_LOOP;
        }
    }

    @Override
    public void onDestroy() {
        // Drops view and parcel references. The progress dialog is dismissed before it is released
        // so that it is not left attached to a finishing window.
        sdk = null;
        cancelButton = null;
        paymentMethodDetailsLayout = null;
        invoiceNoDetailsLayout = null;
        amountDetailsLayout = null;
        paymentProcessingLayout = null;
        productDetailsLayout = null;
        errorMessage = null;
        productDetailsText = null;
        invoiceNoText = null;
        amountText = null;
        merchantNameText = null;
        addressText = null;
        contactEmailText = null;
        payingToTitleText = null;
        merchantIconView = null;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stays empty on the non-UI path. There the only way to fail here is an errorMessage left
        // over from onCreate.
        String responseCode = "";
        if (sdk == null) {
            finishWithError("201", "My2c2pSDK param is not set", null);
        } else {

            if (sdk.paymentUI) {

                // Tokenizing without authorization needs only a merchant ID, a secret key and, if
                // present, a request3DS of Y, N or F in any case. For example, "y" passes and "X"
                // fails with code 99.
                if (sdk.tokenizeWithoutAuthorization) {

                    if (ValidationUtils.isEmpty(sdk.merchantID)) {

                        responseCode = "03";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_merchantID);
                    } else if (ValidationUtils.isEmpty(sdk.secretKey)) {

                        responseCode = "99";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_secretKey);
                    } else if (!ValidationUtils.isEmpty(sdk.request3DS) && !sdk.request3DS.equalsIgnoreCase("Y") && !sdk.request3DS.equalsIgnoreCase("N") && !sdk.request3DS.equalsIgnoreCase("F")) {

                        responseCode = "99";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_request3DS);
                    }
                } else {

                    // The checks run in order, and the first failure decides both the code and the
                    // message. A request missing both a description and a transaction code
                    // therefore reports 303, not 412.
                    if (ValidationUtils.isEmpty(sdk.merchantID)) {

                        responseCode = "03";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_merchantID);
                    } else if (ValidationUtils.isEmpty(sdk.desc)) {

                        responseCode = "303";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_description);
                    } else if (ValidationUtils.isEmpty(sdk.uniqueTransactionCode)) {

                        responseCode = "412";
                        // The 12-character limit applies only to the ONE_TWO_THREE channel with a
                        // currency other than 702, 764 or 458. For example, a 15-character code in
                        // currency 702 skips this check but still must pass the 20-character limit
                        // below. The test calls equalsIgnoreCase on currencyCode before the
                        // empty-currency check further down, so currencyCode must be non-null here
                        // for that channel.
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_uniqueTransactionCode);
                    } else if(ValidationUtils.isNotEmpty(sdk.uniqueTransactionCode) && sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE) && (!sdk.currencyCode.equalsIgnoreCase("702") && !sdk.currencyCode.equalsIgnoreCase("764") && !sdk.currencyCode.equalsIgnoreCase("458")) &&
                            sdk.uniqueTransactionCode.length() > 12){

                        responseCode = "501";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_unique_transaction_code_length_12);
                    } else if(ValidationUtils.isNotEmpty(sdk.uniqueTransactionCode) &&
                               sdk.uniqueTransactionCode.length() > 20){

                        responseCode = "501";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_unique_transaction_code_length_20);
                    } else if(ValidationUtils.isNotEmpty(sdk.uniqueTransactionCode) &&
                            !sdk.uniqueTransactionCode.matches("^[a-zA-Z_0-9]+(?: [a-zA-Z_0-9 ]+)?$")){

                        responseCode = "501";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_unique_transaction_code_special);
                    } else if (ValidationUtils.isEmpty(sdk.currencyCode)) {

                        responseCode = "406";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_currencyCode);
                    } else if (sdk.amount <= 0) {
                        responseCode = "13";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_amount);
                    } else if (ValidationUtils.isNotEmpty(sdk.storedCardUniqueID) && ValidationUtils.isEmpty(sdk.pan) && !sdk.paymentUI) {

                        responseCode = "03";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_pan);
                    } else if (ValidationUtils.isEmpty(sdk.secretKey)) {

                        responseCode = "99";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_secretKey);
                    } else if ((sdk.paymentOption.equals(My2c2pSDK.PaymentOption.ALL) || sdk.paymentOption.equals(My2c2pSDK.PaymentOption.INSTALLMENT) || sdk.paymentOption.equals(My2c2pSDK.PaymentOption.CREDIT_CARD_INSTALLMENT)) && !ValidationUtils.isEmpty(sdk.installmentPeriodFilter) && !sdk.installmentPeriodFilter.matches("\\d+([\\d,]?\\d)*(\\\\d+)?")) {

                        responseCode = "9084";
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_installment_period_filter);
                    }
                }
            }

            // Also catches a key error recorded in onCreate, because none of the checks above
            // clear errorMessage.
            if (ValidationUtils.isNotEmpty(errorMessage)) {

                finishWithError(responseCode,errorMessage,null);
            }
        }
    }

    private void initPaymentUiViews() {
        paymentMethodDetailsLayout = findViewById(R.id.ll_paymentMethodDetails);
        invoiceNoDetailsLayout = findViewById(R.id.ll_invoiceNoDetails);
        amountDetailsLayout = findViewById(R.id.ll_amountDetails);
        paymentProcessingLayout = findViewById(R.id.ll_payment_processing);
        productDetailsLayout = findViewById(R.id.rl_productDetails);

        productDetailsText = findViewById(R.id.tv_productDetails);
        invoiceNoText = findViewById(R.id.tv_invoiceNo);
        amountText = findViewById(R.id.tv_amount);
        merchantNameText = findViewById(R.id.tv_merchant_name);
        addressText = findViewById(R.id.tv_address);
        contactEmailText = findViewById(R.id.tv_contact_email);
        payingToTitleText = findViewById(R.id.tv_paying_to_title);
        merchantIconView = findViewById(R.id.iv_merchant_icon);
        cancelButton = findViewById(R.id.btn_cancel);
        // The cancel button returns the canceled response, since the back key is disabled.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTransaction();
            }
        });

        // The payment-type fragment is attached before the options request starts, so it is in
        // place when handler message 0 asks it to show the types.
        showPaymentFragment();

        paymentMethodDetailsLayout.setVisibility(View.VISIBLE);
        setProgressVisibility(View.VISIBLE);
        productDetailsText.setText(sdk.desc);
        invoiceNoText.setText(sdk.uniqueTransactionCode);
        // Locale.US formats 12.5 as "12.50". The comma replacement guards against a comma decimal
        // separator in the formatted text.
        String amount = String.format(Locale.US, "%.2f", sdk.amount);
        if (amount.indexOf(",") != -1) {

            amount = amount.replace(",", ".");
        }

        // Prefixes the currency looked up from the numeric currency code, giving for example
        // "<currency> 12.50".
        amountText.setText(Country.getcurrency(sdk.currencyCode) + " " + amount);

        // The summary texts are filled before this block, but tokenization hides those rows. It
        // then zeroes the amount and clears the transaction code and stored card ID, so the
        // options request below carries the cleared values.
        if (sdk.tokenizeWithoutAuthorization) {
            payingToTitleText.setText(getResources().getString(R.string.my2c2pSDK_paying_tokenize));
            productDetailsLayout.setVisibility(View.GONE);
            invoiceNoDetailsLayout.setVisibility(View.GONE);
            amountDetailsLayout.setVisibility(View.GONE);
            sdk.amount = 0.00;
            sdk.uniqueTransactionCode = "";
            sdk.storedCardUniqueID = "";

        }

        androidx.loader.app.LoaderManager loaderManager = getSupportLoaderManager();

        MerchantDetailsCallback mpoCallback = null;
        try {
            // The production flag from the parcel chooses between the production and test
            // endpoints for merchant payment options.
            String optionsUrl = (sdk.productionMode) ? My2c2pConfig.getInstance(this).apiMerchantPaymentOptionUrlProd : My2c2pConfig.getInstance(this).apiMerchantPaymentOptionUrl;


            // The dialog is shown only while the activity is alive and not already showing it.
            // Handler message 1 dismisses it.
            if (!isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }

            MerchantDetailRequest merchantDetailRequest = new MerchantDetailRequest();
            merchantDetailRequest.setVersion("1.4");
            merchantDetailRequest.setTimeStamp("");
            merchantDetailRequest.setMerchantID(sdk.merchantID);
            merchantDetailRequest.setAmount(sdk.amount);
            merchantDetailRequest.setUniqueTransactionCode(sdk.uniqueTransactionCode);
            merchantDetailRequest.setCurrencyCode(sdk.currencyCode);
            merchantDetailRequest.setInterestType(sdk.interestType);
            merchantDetailRequest.setPaymentOption(sdk.paymentOption.getOptionName());
            merchantDetailRequest.setRequest3DS(sdk.request3DS);
            merchantDetailRequest.setStoredCardUniqueID(sdk.storedCardUniqueID);
            merchantDetailRequest.setRecurring(sdk.recurring);
            merchantDetailRequest.setInvoicePrefix(sdk.invoicePrefix);
            merchantDetailRequest.setPromotion(sdk.promotion);
            merchantDetailRequest.setTokenizeWithoutAuthorization(sdk.tokenizeWithoutAuthorization);
            merchantDetailRequest.setProductCode(sdk.productCode);
            merchantDetailRequest.setInstallmentPeriodFilter(sdk.installmentPeriodFilter);
            merchantDetailRequest.setUseStoredCardOnly(sdk.useStoredCardOnly);
            merchantDetailRequest.setCardHolderEmail(sdk.cardHolderEmail);
            merchantDetailRequest.setSubMerchantList(sdk.subMerchantList);

            // The request body has two fields: api_format fixed to "json", and merchant_details
            // holding the built request from MerchantDetailRequest.
            Map<String, String> param = new HashMap<>();
            param.put("api_format", "json");
            param.put("merchant_details", merchantDetailRequest.build());


            /**send all params to get the Merchant Payment Options*/
            mpoCallback = new MerchantDetailsCallback(this,this, param, optionsUrl,false);

        } catch (Exception ex) {
            ex.printStackTrace();
            finishWithError("501", ex.getMessage(), null);
            // Returning here keeps initLoader from running with a null callback after a failure
            // building the request.
            return;
        }

        // Loader id 4 with this callback starts the options fetch. If a loader with that id
        // already exists, the loader manager reuses it instead of starting a new one.
        loaderManager.initLoader(4, null, mpoCallback);
    }

    /**
     * With exactly one payment option there is nothing left to choose, so the session ends as
     * canceled. Otherwise a new payment-type fragment is shown.
     */
    public void proceedToPayment(){

        if (getPaymentOption()!= null && getPaymentOption().getPaymentOptionList().size() == 1){

            cancelTransaction();
        }else {
            showPaymentFragment();
        }
    }

    /**
     * Each call builds a fresh fragment with the current SDK parcel and stores it in
     * paymentFragment, replacing the earlier reference.
     */
    private void showPaymentFragment() {

        Bundle bundle = new Bundle();
        bundle.putParcelable("My2c2pSDK",sdk);


        paymentFragment = new PaymentTypeFragment();
        paymentFragment.setArguments(bundle);

        showFragmentSlideLeft(paymentFragment);
    }

    /**
     * Null-safe, because the processing layout is bound only on the payment-UI path.
     */
    public void setProgressVisibility(int visibility){

        if (paymentProcessingLayout!=null)paymentProcessingLayout.setVisibility(visibility);
    }

    public void showFragment(Fragment fragment){

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.fragment_holder,fragment,fragment.getClass().getSimpleName());
        beginTransaction.addToBackStack(fragment.getClass().getSimpleName());
        beginTransaction.commit();

    }
     /**
      * Any values in the server response's resDesc and resCode override failMsg and code. The
      * result code is RESULT_OK, so callers must check the status "F" in the response. If reading
      * a field throws JSONException, no result is set and the activity stays open.
      */
     public void finishWithError(String code, String failMsg, JSONObject merchantPaymentOptionsObj) {

        try {

            My2c2pResponse my2c2pResponse = new My2c2pResponse();

            my2c2pResponse.setStatus("F");
            my2c2pResponse.setRespCode(code);
            my2c2pResponse.setFailReason(failMsg);

            if (merchantPaymentOptionsObj != null) {
                if (merchantPaymentOptionsObj.has("resDesc")) {
                    my2c2pResponse.setFailReason(merchantPaymentOptionsObj.getString("resDesc"));
                }
                if (merchantPaymentOptionsObj.has("resCode")) {

                    my2c2pResponse.setRespCode(merchantPaymentOptionsObj.getString("resCode"));
                }
            }

            /**finish with error message and code*/
            Intent i = new Intent();
            i.putExtra("Response", my2c2pResponse);
            setResult(RESULT_OK, i);
            finish();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Message 0 fills the merchant section and lists the payment options. It needs merchantInfo,
     * paymentOption, paymentFragment and the payment-UI views to be set. Message 1 dismisses the
     * progress dialog. Other message codes are ignored.
     */
    public static class ActivityHandler extends Handler {

        public final WeakReference<My3DSActivity> activityRef;

        public ActivityHandler(My3DSActivity activity) {
            activityRef = new WeakReference<My3DSActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // Messages that arrive after the activity has been garbage-collected are dropped.
            final My3DSActivity activity = activityRef.get();

            if (activity != null) {
                switch (msg.what) {

                    case 0:

                        populateMerchantDetails(activity);
                        getPaymentFragment(activity).showPaymentTypes(getPaymentOption(activity).getPaymentOptionList(),false);

                        break;

                    case 1:

                        // Skipped while finishing, and the dialog must still be present and
                        // showing.
                        if (!activity.isFinishing() && getProgressDialog(activity) != null && getProgressDialog(activity).isShowing()) {
                            getProgressDialog(activity).dismiss();
                        }
                        break;
                }
            }

        }
    }

    /**
     * Static setters store the value on the given activity and return it unchanged.
     */
    public static MerchantInfo setMerchantInfo(My3DSActivity activity, MerchantInfo merchantInfo){

        activity.merchantInfo = merchantInfo;
        return merchantInfo;
    }

    public static MerchantPaymentOption setPaymentOption(My3DSActivity activity, MerchantPaymentOption paymentOption){

        activity.paymentOption = paymentOption;
        return paymentOption;
    }

    /**
     * Must run only after initPaymentUiViews has bound these views and merchantInfo has been set.
     * The contact line formats the email into the my2c2pSDK_contact_email string resource.
     */
    public static void populateMerchantDetails(My3DSActivity activity) {

        activity.merchantNameText.setText(activity.merchantInfo.getMerchant().getTradingName());
        activity.addressText.setText(activity.merchantInfo.getMerchant().getAddress());
        activity.contactEmailText.setText(String.format(Locale.US, activity.getString(R.string.my2c2pSDK_contact_email), activity.merchantInfo.getMerchant().getEmail()));

        ImageLoader.getInstance(activity).loadImage(activity.merchantInfo.getMerchant().getLogoUrl(), activity.merchantIconView);
    }

    /**
     * These static getters read the activity's fields directly, with no copying or null checks.
     */
    public static PaymentTypeFragment getPaymentFragment(My3DSActivity activity) {
        return activity.paymentFragment;
    }

    public static MerchantPaymentOption getPaymentOption(My3DSActivity activity) {
        return activity.paymentOption;
    }

    public static ProgressDialog getProgressDialog(My3DSActivity activity) {
        return activity.progressDialog;
    }

    public static My3DSActivity.ActivityHandler getHandler(My3DSActivity activity){
        return activity.handler;
    }

    public static MerchantInfo getMerchantInfo(My3DSActivity activity) {
        return activity.merchantInfo;
    }

    public static My2c2pSDK getSdk(My3DSActivity activity) {
        return activity.sdk;
    }

    /**
     * Status "C" and code 301 are returned with result code RESULT_CANCELED.
     */
    public void cancelTransaction() {

        /**finish with error message and code*/
        Intent i = new Intent();

        // Each call builds a new canceled response.
        My2c2pResponse my2c2pResponse = new My2c2pResponse();

        my2c2pResponse.setStatus("C");
        my2c2pResponse.setRespCode("301");
        my2c2pResponse.setFailReason("The transaction is canceled");

        i.putExtra("Response",my2c2pResponse);

        setResult(RESULT_CANCELED, i);
        finish();
    }

    /**
     * Shows a new payment-type fragment when options are not yet loaded or do not number exactly
     * one. This mirrors the choice in proceedToPayment, without canceling when there is exactly
     * one option.
     */
    public void showPaymentFragmentIfMultiple() {

        if (getPaymentOption() == null || (getPaymentOption()!= null && getPaymentOption().getPaymentOptionList().size() != 1)){

            showPaymentFragment();
        }
    }
}
