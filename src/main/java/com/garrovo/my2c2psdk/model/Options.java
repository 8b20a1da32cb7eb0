/*
 * Gson-mapped merchant configuration: boolean flags for each payment method and card brand, an
 * active tab index, and lists of installment banks, agent banks, bank BINs, kiosks, counter agents
 * and allowed card types. MerchantPaymentOption reads the allow flags to decide which payment
 * entries to build. Fields absent from the JSON keep Java defaults: false for flags, 0 for
 * activeTab and null for lists. The getters return these values unchanged, so the list getters can
 * return null.
 */
package com.garrovo.my2c2psdk.model;

import com.garrovo.my2c2psdk.cores.My2c2pSDK;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Options {
    @SerializedName("activeTab")
    public int mActivetab;

    @SerializedName("allow123KioskPayment")
    public boolean mAllow123KioskPayment;

    @SerializedName("allow123Payment")
    public boolean mAllow123Payment;

    @SerializedName("allowAlipay")
    public boolean mAllowAlipay;

    @SerializedName("allowBankChannelPayment")
    public boolean mAllowBankChannelPayment;

    @SerializedName("allowCCPayment")
    public boolean mAllowCCPayment;

    @SerializedName("allowCardSafe")
    public boolean mAllowCardSafe;

    @SerializedName("allowGCash")
    public boolean mAllowGCash;

    @SerializedName("allowIPP")
    public boolean mAllowIPP;

    @SerializedName("allowIPPLoanCard")
    public boolean mAllowIPPLoanCard;

    @SerializedName("allowKBZ")
    public boolean mAllowKBZ;

    @SerializedName("allowKCP")
    public boolean mAllowKCP;

    @SerializedName("allowMPU")
    public boolean mAllowMPU;

    @SerializedName("allowMasterPass")
    public boolean mAllowMasterPass;

    @SerializedName("allowOthers")
    public boolean mAllowOthers;

    @SerializedName("allowSamsungPay")
    public boolean mAllowSamsungPay;

    @SerializedName("allowUPOP")
    public boolean mAllowUPOP;

    /**
     * Card brand flags; in MerchantPaymentOption, only allowCCPayment controls the credit card
     * entry.
     */
    @SerializedName("ccAMEX")
    public boolean mCCAMEX;

    @SerializedName("ccDiners")
    public boolean mCCDiners;

    @SerializedName("ccJCB")
    public boolean mCCJCB;

    @SerializedName("ccMaster")
    public boolean mCCMaster;

    @SerializedName("ccUnionPay")
    public boolean mCCUnionPay;

    @SerializedName("ccVisa")
    public boolean mCCVisa;

    @SerializedName("upiCardLock")
    public boolean mUPICardLock;

    /**
     * The installment type chooses between this normal list and the loan-card list below, through
     * getIppBankOptions(InstallmentType).
     */
    @SerializedName("ippBankOptions")
    public ArrayList<IppBankOptions> mIppBankOptions;

    @SerializedName("ippLoanBankOptions")
    public ArrayList<IppBankOptions> mIppLoanBankOptions;

    /**
     * The JSON keys dsAgentBank, dtAgentKiosk and dtAgent123 differ from the Java names, so look
     * these fields up by their annotations.
     */
    @SerializedName("dsAgentBank")
    public ArrayList<Bank> mAgentBankList;

    @SerializedName("bankBinList")
    public ArrayList<BankBin> mBankBinList;

    @SerializedName("dtAgentKiosk")
    public ArrayList<AgentKiosk> mAgentKioskList;

    @SerializedName("dtAgent123")
    public ArrayList<Agent> mAgentList;

    @SerializedName("allowedCardTypeList")
    public ArrayList<String> mAllowedCardTypeList;


    /**
     * No-argument constructor for Gson; every field starts at its default until parsing fills it.
     */
    public Options() {
        super();
    }

    public int getActivetab() {
        return mActivetab;
    }

    public boolean isAllow123KioskPayment() {
        return mAllow123KioskPayment;
    }

    public boolean isAllow123Payment() {
        return mAllow123Payment;
    }

    public boolean isAllowAlipay() {
        return mAllowAlipay;
    }

    public boolean isAllowBankChannelPayment() {
        return mAllowBankChannelPayment;
    }

    public boolean isAllowCCPayment() {
        return mAllowCCPayment;
    }

    public boolean isAllowCardSafe() {
        return mAllowCardSafe;
    }

    public boolean isAllowGCash() {
        return mAllowGCash;
    }

    public boolean isAllowIPP() {
        return mAllowIPP;
    }

    public boolean isAllowIPPLoanCard() {
        return mAllowIPPLoanCard;
    }

    public boolean isAllowKBZ() {
        return mAllowKBZ;
    }

    public boolean isAllowKCP() {
        return mAllowKCP;
    }

    public boolean isAllowMPU() {
        return mAllowMPU;
    }

    public boolean isAllowMasterPass() {
        return mAllowMasterPass;
    }

    public boolean isAllowOthers() {
        return mAllowOthers;
    }

    public boolean isAllowSamsungPay() {
        return mAllowSamsungPay;
    }

    public boolean isAllowUPOP() {
        return mAllowUPOP;
    }

    public boolean isCCAMEX() {
        return mCCAMEX;
    }

    public boolean isCCDiners() {
        return mCCDiners;
    }

    public boolean isCCJCB() {
        return mCCJCB;
    }

    public boolean isCCMaster() {
        return mCCMaster;
    }

    public boolean isCCUnionPay() {
        return mCCUnionPay;
    }

    public boolean isCCVisa() {
        return mCCVisa;
    }

    public boolean isUPICardLock() {
        return mUPICardLock;
    }

    /**
     * Private, so outside code reaches both installment lists only through the InstallmentType
     * overload.
     */
    private ArrayList<IppBankOptions> getIppBankOptions() {
        return mIppBankOptions;
    }

    private ArrayList<IppBankOptions> getIppLoanBankOptions() {
        return mIppLoanBankOptions;
    }

    public ArrayList<Bank> getAgentBankList() {
        return mAgentBankList;
    }

    public ArrayList<BankBin> getBankBinList() {
        return mBankBinList;
    }

    public ArrayList<AgentKiosk> getAgentKioskList() {
        return mAgentKioskList;
    }

    public ArrayList<Agent> getAgentList() {
        return mAgentList;
    }

    /**
     * Only LOAN_CARD selects the loan list; null and every other type, including NORMAL, fall back
     * to the normal list. Either list may be null if its key was absent.
     */
    public ArrayList<IppBankOptions> getIppBankOptions(My2c2pSDK.InstallmentType installmentType) {
        if(installmentType != null && installmentType.equals(My2c2pSDK.InstallmentType.LOAN_CARD)){
            return getIppLoanBankOptions();
        }else {
            return getIppBankOptions();
        }
    }

    /**
     * Entries are strings as sent; nothing here maps them to the SDK's CardType enum.
     */
    public ArrayList<String> getAllowedCardTypeList() {
        return mAllowedCardTypeList;
    }
}
