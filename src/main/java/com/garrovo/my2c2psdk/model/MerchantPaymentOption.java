/*
 * Builds the list of payment methods offered to the shopper from the merchant's option flags. init
 * clears the shared list and then appends one PaymentTypeInfo for each enabled flag, in a fixed
 * order. Each entry carries an icon, a title, a flag for whether it has its own payment layout,
 * and a fragment whose argument Bundle holds the SDK object and, for most methods, a channel or
 * installment type. Every entry except Samsung Pay is appended synchronously; the Samsung Pay
 * entry is added later from a status callback, which is also the only place the
 * PaymentOptionListener is told the list is ready. reloadPaymentOption rebuilds the same list in
 * place.
 */
package com.garrovo.my2c2psdk.model;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.fragments.BankPaymentFragment;
import com.garrovo.my2c2psdk.fragments.Counter123Fragment;
import com.garrovo.my2c2psdk.fragments.CreditCardFragment;
import com.garrovo.my2c2psdk.fragments.GCashFragment;
import com.garrovo.my2c2psdk.fragments.InstallmentFragment;
import com.garrovo.my2c2psdk.fragments.KioskPaymentFragment;
import com.garrovo.my2c2psdk.fragments.MobilePaymentFragment;
import com.garrovo.my2c2psdk.fragments.PaymentChannelFragment;
import com.garrovo.my2c2psdk.listener.PaymentOptionListener;
import com.garrovo.my2c2psdk.mobile.SamsungPayPayment;
import com.garrovo.my2c2psdk.utils.ValidationUtils;

import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;

import java.util.ArrayList;

public class MerchantPaymentOption {
    /**
     * getPaymentOptionList returns this same instance, so anyone holding it sees every later clear
     * and append, including the late Samsung Pay entry.
     */
    public ArrayList<PaymentTypeInfo> mPaymentTypeInfoList = new ArrayList<PaymentTypeInfo>();
    public Context mContext;
    public Options mMerchantOption;
    public My2c2pSDK m2C2PSDK;
    /**
     * Called only from the Samsung Pay status check in init; when Samsung Pay is off or the SDK
     * has no service id, this class never calls it.
     */
    public PaymentOptionListener mPaymentOptionListener;

    /**
     * Runs init at once, so merchantInfo and its options must be non-null. my2c2pSDK must also be
     * non-null whenever MPU or Samsung Pay is enabled, because those branches read its fields.
     */
    public MerchantPaymentOption(Context context, MerchantInfo merchantInfo, My2c2pSDK my2c2pSDK, PaymentOptionListener paymentOptionListener) {
        this.mContext = context;
        this.mMerchantOption = merchantInfo.getOptions();
        this.m2C2PSDK = my2c2pSDK;
        this.mPaymentOptionListener = paymentOptionListener;
        init();
    }

    /**
     * Returns the live list rather than a copy, so its contents can change after this call
     * returns.
     */
    public ArrayList<PaymentTypeInfo> getPaymentOptionList() {
        return mPaymentTypeInfoList;
    }

    /**
     * init clears first, so repeated calls replace entries instead of duplicating them; each call
     * also creates new fragment instances.
     */
    public void reloadPaymentOption() {
        init();
    }

    /**
     * The order of the if blocks fixes the display order: installment, loan-card installment,
     * credit card, KBZ, 123 counter, bank, kiosk, MPU, Alipay, UPOP, MasterPass, KCP, GCash.
     * Samsung Pay is appended at whatever point the list has reached when its callback runs.
     */
    public void init() {

        // Clear the payment option before initialized again
        mPaymentTypeInfoList.clear();

        // InstallmentFragment gets an InstallmentType, the same enum that
        // Options.getIppBankOptions switches on to pick the loan or the normal bank list.
        if (mMerchantOption.isAllowIPP()) {
            PaymentTypeInfo mPaymentTypeInfo = new PaymentTypeInfo();

            mPaymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_credit_card, R.drawable.icon_payment_credit_card_compat);
            mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_installment));
            // true is set here and for credit card, KBZ, counter, bank, kiosk and GCash. MPU,
            // Alipay, UPOP, MasterPass and KCP set false, and Samsung Pay keeps the default false.
            mPaymentTypeInfo.setContainPaymentLayout(true);

            // Each entry gets its own Bundle. Every fragment receives the SDK object under the key
            // "My2c2pSDK".
            Bundle bundle = new Bundle();
            bundle.putSerializable("InstallmentType", My2c2pSDK.InstallmentType.NORMAL);
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);

            Fragment mFragment;
            mFragment = new InstallmentFragment();
            mFragment.setArguments(bundle);
            mPaymentTypeInfo.setFragment(mFragment);
            mPaymentTypeInfoList.add(mPaymentTypeInfo);

        }

        if (mMerchantOption.isAllowIPPLoanCard()) {
            PaymentTypeInfo mPaymentTypeInfo = new PaymentTypeInfo();

            mPaymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_credit_card, R.drawable.icon_payment_credit_card_compat);
            mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_installment_loan_card));
            mPaymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            // Only this entry adds a CardType key, fixed to CLOSED_LOOP alongside the LOAN_CARD
            // installment type.
            bundle.putSerializable("CardType", My2c2pSDK.CardType.CLOSED_LOOP);
            bundle.putSerializable("InstallmentType", My2c2pSDK.InstallmentType.LOAN_CARD);
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);

            Fragment mFragment;
            mFragment = new InstallmentFragment();
            mFragment.setArguments(bundle);
            mPaymentTypeInfo.setFragment(mFragment);
            mPaymentTypeInfoList.add(mPaymentTypeInfo);

        }

        if (mMerchantOption.isAllowCCPayment()) {
            PaymentTypeInfo mPaymentTypeInfo = new PaymentTypeInfo();

            mPaymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_credit_card, R.drawable.icon_payment_credit_card_compat);
            mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_cc));
            mPaymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            // The PaymentChannel argument is the only difference between this CreditCardFragment
            // and the KBZ one below.
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.CREDIT_CARD);
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);

            Fragment mFragment;
            mFragment = new CreditCardFragment();
            mFragment.setArguments(bundle);
            mPaymentTypeInfo.setFragment(mFragment);
            mPaymentTypeInfoList.add(mPaymentTypeInfo);

        }

        if (mMerchantOption.isAllowKBZ()) {
            PaymentTypeInfo mPaymentTypeInfo = new PaymentTypeInfo();

            mPaymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_kbz, R.drawable.icon_payment_kbz_compat);
            mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_kbz));
            mPaymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.KBZ);
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);

            Fragment mFragment;
            mFragment = new CreditCardFragment();
            mFragment.setArguments(bundle);
            mPaymentTypeInfo.setFragment(mFragment);
            mPaymentTypeInfoList.add(mPaymentTypeInfo);

        }

        // The 123 counter, bank and kiosk entries share one icon and pass no PaymentChannel; they
        // differ only in title and fragment class.
        if (mMerchantOption.isAllow123Payment()) {
            PaymentTypeInfo mPaymentTypeInfo = new PaymentTypeInfo();

            mPaymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_123, R.drawable.icon_payment_123_compat);
            mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_counter));
            mPaymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);

            Fragment mFragment;
            mFragment = new Counter123Fragment();
            mFragment.setArguments(bundle);
            mPaymentTypeInfo.setFragment(mFragment);
            mPaymentTypeInfoList.add(mPaymentTypeInfo);

        }

        if (mMerchantOption.isAllowBankChannelPayment()) {
            PaymentTypeInfo mPaymentTypeInfo = new PaymentTypeInfo();

            mPaymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_123, R.drawable.icon_payment_123_compat);
            mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_bank));
            mPaymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);

            Fragment mFragment;
            mFragment = new BankPaymentFragment();
            mFragment.setArguments(bundle);
            mPaymentTypeInfo.setFragment(mFragment);
            mPaymentTypeInfoList.add(mPaymentTypeInfo);

        }

        if (mMerchantOption.isAllow123KioskPayment()) {
            PaymentTypeInfo mPaymentTypeInfo = new PaymentTypeInfo();

            mPaymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_123, R.drawable.icon_payment_123_compat);
            mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_kiosk));
            mPaymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);

            Fragment mFragment;
            mFragment = new KioskPaymentFragment();
            mFragment.setArguments(bundle);
            mPaymentTypeInfo.setFragment(mFragment);
            mPaymentTypeInfoList.add(mPaymentTypeInfo);

        }

        // MPU, Alipay, UPOP, MasterPass and KCP all use PaymentChannelFragment and are told apart
        // only by their PaymentChannel argument.
        if (mMerchantOption.isAllowMPU()) {
            boolean isAddMPU = true;
            if (m2C2PSDK.productionMode) {
                int sdkVersion = Build.VERSION.SDK_INT;
            }

            if (isAddMPU) {
                PaymentTypeInfo mPaymentTypeInfo = new PaymentTypeInfo();

                mPaymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_mpu, R.drawable.icon_payment_mpu_compat);
                mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_mpu));
                mPaymentTypeInfo.setContainPaymentLayout(false);

                Bundle bundle = new Bundle();
                bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.MPU);
                bundle.putParcelable("My2c2pSDK", m2C2PSDK);

                Fragment mFragment;
                mFragment = new PaymentChannelFragment();
                mFragment.setArguments(bundle);
                mPaymentTypeInfo.setFragment(mFragment);
                mPaymentTypeInfoList.add(mPaymentTypeInfo);
            }
        }

        if (mMerchantOption.isAllowAlipay()) {
            PaymentTypeInfo mPaymentTypeInfo = new PaymentTypeInfo();

            mPaymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_alipay, R.drawable.icon_payment_alipay_compat);
            mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_alipay));
            mPaymentTypeInfo.setContainPaymentLayout(false);

            Bundle bundle = new Bundle();
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.ALIPAY);
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);

            Fragment mFragment;
            mFragment = new PaymentChannelFragment();
            mFragment.setArguments(bundle);
            mPaymentTypeInfo.setFragment(mFragment);
            mPaymentTypeInfoList.add(mPaymentTypeInfo);

        }

        if (mMerchantOption.isAllowUPOP()) {
            PaymentTypeInfo mPaymentTypeInfo = new PaymentTypeInfo();

            mPaymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_upop, R.drawable.icon_payment_upop_compat);
            mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_upop));
            mPaymentTypeInfo.setContainPaymentLayout(false);

            Bundle bundle = new Bundle();
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.UPOP);
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);

            Fragment mFragment;
            mFragment = new PaymentChannelFragment();
            mFragment.setArguments(bundle);
            mPaymentTypeInfo.setFragment(mFragment);
            mPaymentTypeInfoList.add(mPaymentTypeInfo);

        }

        if (mMerchantOption.isAllowMasterPass()) {
            PaymentTypeInfo mPaymentTypeInfo = new PaymentTypeInfo();

            mPaymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_master_pass, R.drawable.icon_payment_master_pass_compat);
            mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_masterpass));
            mPaymentTypeInfo.setContainPaymentLayout(false);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);

            Fragment mFragment;
            mFragment = new PaymentChannelFragment();
            // The channel is put into the bundle after the fragment is created but before
            // setArguments, so the fragment still receives it.
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.MASTER_PASS);
            mFragment.setArguments(bundle);
            mPaymentTypeInfo.setFragment(mFragment);
            mPaymentTypeInfoList.add(mPaymentTypeInfo);

        }

        // Even when the merchant flag allows Samsung Pay, this block is skipped unless the SDK
        // holds a non-empty Samsung Pay service id.
        if (mMerchantOption.isAllowSamsungPay() && ValidationUtils.isNotEmpty(m2C2PSDK.samsungPayServiceId)) {
            // Declared final so the anonymous StatusListener can capture it and append it later.
            final PaymentTypeInfo mPaymentTypeInfo = new PaymentTypeInfo();
            mPaymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_samsung_pay, R.drawable.icon_payment_samsung_pay_compat);
            // The entry is built here but not appended yet; containPaymentLayout is never set, so
            // it stays false.
            mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_pay_samsung_pay));

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);

            Fragment mFragment;
            mFragment = new MobilePaymentFragment();
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.SAMSUNG_PAY);
            mFragment.setArguments(bundle);

            mPaymentTypeInfo.setFragment(mFragment);
            SamsungPay samsungPay =
                    new SamsungPayPayment(mContext, m2C2PSDK).build();

            try {
                // The Samsung Pay option is only added once its status is known
                samsungPay.getSamsungPayStatus(new StatusListener() {
                    @Override
                    public void onSuccess(int statusCode, Bundle resultData) {

                        // Status 2 appends the entry with the default title. Status 1 appends it
                        // only when resultData is present. Status 0 and any other code add
                        // nothing. Every path, including onFail and a thrown exception, still
                        // calls onPaymentOptionsReady.
                        switch (statusCode) {
                            case 0:
                                // The argument is the live list, so it holds whatever entries,
                                // such as KCP or GCash, were appended before this callback ran.
                                mPaymentOptionListener.onPaymentOptionsReady(getPaymentOptionList());
                                break;
                            case 1:
                                if (resultData != null) {
                                    // Bundle.getInt returns 0 for a missing key, and 0 matches
                                    // neither branch, so the entry is then added with its default
                                    // title.
                                    int errorCode = resultData.getInt("errorReason");
                                    if (-357 == errorCode) {
                                        mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_update_samsung_pay));
                                    } else if (-356 == errorCode) {
                                        mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_activate_samsung_pay));
                                    }
                                    // The append sits inside the null check, so status 1 without
                                    // resultData leaves Samsung Pay out.
                                    mPaymentTypeInfoList.add(mPaymentTypeInfo);
                                }
                                mPaymentOptionListener.onPaymentOptionsReady(getPaymentOptionList());

                                break;
                            case 2:
                                // Resets the title to the default pay string, which also undoes
                                // any earlier retitling of this entry object.
                                mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_pay_samsung_pay));
                                mPaymentTypeInfoList.add(mPaymentTypeInfo);
                                mPaymentOptionListener.onPaymentOptionsReady(getPaymentOptionList());

                                break;
                            default:
                                mPaymentOptionListener.onPaymentOptionsReady(getPaymentOptionList());
                                break;
                        }

                    }

                    @Override
                    public void onFail(int statusCode, Bundle resultData) {
                        mPaymentOptionListener.onPaymentOptionsReady(getPaymentOptionList());
                    }
                });
            }catch (Exception e){
                // If the status query throws, the Samsung Pay entry is dropped, but the listener
                // is still notified with the list as it stands.
                mPaymentOptionListener.onPaymentOptionsReady(getPaymentOptionList());
            }
        }

        // KCP and GCash are appended after the Samsung Pay query starts. If that callback runs
        // after init returns, they come before the Samsung Pay entry.
        if (mMerchantOption.isAllowKCP()) {
            PaymentTypeInfo mPaymentTypeInfo = new PaymentTypeInfo();

            mPaymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_kcp, R.drawable.icon_payment_kcp_compat);
            mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_kcp));
            mPaymentTypeInfo.setContainPaymentLayout(false);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);

            Fragment mFragment;
            mFragment = new PaymentChannelFragment();
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.KCP);
            mFragment.setArguments(bundle);
            mPaymentTypeInfo.setFragment(mFragment);
            mPaymentTypeInfoList.add(mPaymentTypeInfo);

        }

        // GCash has its own fragment class and passes no PaymentChannel.
        if (mMerchantOption.isAllowGCash()) {
            PaymentTypeInfo mPaymentTypeInfo = new PaymentTypeInfo();

            mPaymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_gcash, R.drawable.icon_payment_gcash_compat);
            mPaymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_gcash));
            mPaymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);

            Fragment mFragment;
            mFragment = new GCashFragment();
            mFragment.setArguments(bundle);
            mPaymentTypeInfo.setFragment(mFragment);
            mPaymentTypeInfoList.add(mPaymentTypeInfo);

        }
    }

}
