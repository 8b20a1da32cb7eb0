/*
 * Carries every payment parameter across an Intent as a Parcelable. writeToParcel packs the fields
 * in fixed groups: all strings as one array, then the three ints, the three doubles, one boolean
 * array, the four enums by name, and the sub-merchant list. The Parcel constructor unpacks them in
 * the same order, so the two must always change together. Field values are not checked here; the
 * class only stores and copies them.
 */
package com.garrovo.my2c2psdk.cores;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.my2c2psdk.model.SubMerchant;

import java.util.ArrayList;

/**
 * The payment parameters a caller hands to My3DSActivity (extra "My2c2pSDK"). Strings start as ""
 * and the enums with a value, so the checks and the request builder never meet null; -1 marks an
 * unset installment period or recurring interval and count.
 */
public class My2c2pSDK implements Parcelable {

    /**
     * Each constant carries a short channel code that getChannelName returns. The Parcel keeps
     * name(), not this code, so renaming a constant breaks reading a Parcel written under the old
     * name.
     */
    public enum PaymentChannel {
        CREDIT_CARD("CC"), ONE_TWO_THREE("123"), MPU("MPU"), ALIPAY("ALIPAY"), UPOP("UPOP"),
        MASTER_PASS("MASTERPASS"), KBZ("KBZ"), KCP("KCP"), SAMSUNG_PAY("SAMSUNGPAY"), GCASH("GCASH");

        private final String channelName;

        PaymentChannel(String channelName) {
            this.channelName = channelName;
        }

        public String getChannelName() {
            return channelName;
        }
    }

    /** The payment types the merchant-details request asks for. */
    public enum PaymentOption {
        /**
         * CREDIT_CARD_INSTALLMENT joins two codes with a comma into one string, "CC,IPP".
         */
        ALL("ALL"), INSTALLMENT("IPP"), CREDIT_CARD_INSTALLMENT("CC,IPP");

        private final String optionName;

        PaymentOption(String optionName) {
            this.optionName = optionName;
        }

        public String getOptionName() {
            return optionName;
        }
    }

    public enum InstallmentType {
        /**
         * Parcelled by constant name; installmentTypeName happens to equal that name but is not
         * used for it.
         */
        NORMAL("NORMAL"), LOAN_CARD("LOAN_CARD");

        private final String installmentTypeName;

        InstallmentType(String installmentTypeName) {
            this.installmentTypeName = installmentTypeName;
        }

        public String getInstallmentTypeName() {
            return installmentTypeName;
        }
    }

    /** CLOSED_LOOP cards (loan cards) skip the card-number checksum. */
    public enum CardType {
        /**
         * Only two values; the default, OPEN_LOOP, is the one that keeps the checksum.
         */
        OPEN_LOOP, CLOSED_LOOP
    }

    /**
     * Each string defaults to "", but a direct assignment can still store null; the string array
     * carries a null element through unchanged.
     */
    public String privateKey = "";
    public String version = "";
    public String merchantID = "";
    public String subMerchantID = "";
    public String uniqueTransactionCode = "";
    public String desc = "";
    public String currencyCode = "";
    public String pan = "";
    public String cardExpireMonth = "";
    public String cardExpireYear = "";
    public String storedCardUniqueID = "";
    public String securityCode = "";
    public String panCountry = "";
    public String panBank = "";
    public String cardHolderName = "";
    public String cardHolderEmail = "";
    public String payCategoryID = "";
    public String userDefined1 = "";
    public String userDefined2 = "";
    public String userDefined3 = "";
    public String userDefined4 = "";
    public String userDefined5 = "";
    public String interestType = "";
    public String invoicePrefix = "";
    public String chargeNextDate = "";
    public String promotion = "";
    public String secretKey = "";
    public String request3DS = "";
    public String hashValue = "";
    public String hostedCardInfo = "";
    public String statementDescriptor = "";
    public String agentCode = "";
    public String channelCode = "";
    public String paymentExpiry = "";
    public String mobileNo = "";
    public String mobilePaymentData = "";
    public String inquiryHashValue = "";
    public String productCode = "";
    public String installmentPeriodFilter = "";
    public String samsungPayMerchantName = "";
    public String samsungPayServiceId = "";
    public String accountNo = "";
    public String cardPin = "";

    /**
     * -1 rather than 0 marks an unset value, so a test for "unset" must compare with -1.
     */
    public int installmentPeriod = -1;
    public int recurringInterval = -1;
    public int recurringCount = -1;

    /**
     * Doubles cross the Parcel through writeDouble and readDouble, so each value comes back with
     * the same bits.
     */
    public double amount;
    public double recurringAmount;
    public double maxAccumulateAmt;

    /**
     * All nine flags default to false and travel as one boolean array whose positions 0 to 8
     * follow this declaration order.
     */
    public boolean paymentUI;
    public boolean storeCard;
    public boolean enableStoreCard;
    public boolean ippTransaction;
    public boolean recurring;
    public boolean allowAccumulate;
    public boolean productionMode;
    public boolean tokenizeWithoutAuthorization;
    public boolean useStoredCardOnly;

    /**
     * The non-null defaults matter because writeToParcel calls name() on each enum; setting one to
     * null makes parceling throw a NullPointerException.
     */
    public PaymentChannel paymentChannel = PaymentChannel.CREDIT_CARD;
    public PaymentOption paymentOption = PaymentOption.ALL;
    public InstallmentType installmentType = InstallmentType.NORMAL;
    public CardType cardType = CardType.OPEN_LOOP;

    /**
     * The Parcel constructor fills this existing list in place through readTypedList, so it must
     * not be null at that point.
     */
    public ArrayList<SubMerchant> subMerchantList = new ArrayList<>();

    /**
     * privateKey is the key material My2c2pConfig.initPK reads ("password:Base64 BKS keystore").
     */
    public My2c2pSDK(String privateKey) {
        // Only the key is set; every other field keeps its declared default until the caller
        // assigns it.
        this.privateKey = privateKey;
    }

    public My2c2pSDK(Parcel in) {
        // createStringArray returns the whole array and fields are taken by a running index i, so
        // a field's position in writeToParcel's array is its only identity.
        String[] text = in.createStringArray();
        int i = 0;
        // Example: privateKey is index 0, version 1 and merchantID 2, up to cardPin at 42 of 43
        // strings; inserting a field in one list but not the other shifts every later field by
        // one.
        privateKey = text[i++]; version = text[i++]; merchantID = text[i++]; subMerchantID = text[i++];
        uniqueTransactionCode = text[i++]; desc = text[i++]; currencyCode = text[i++]; pan = text[i++];
        cardExpireMonth = text[i++]; cardExpireYear = text[i++]; storedCardUniqueID = text[i++];
        securityCode = text[i++]; panCountry = text[i++]; panBank = text[i++]; cardHolderName = text[i++];
        cardHolderEmail = text[i++]; payCategoryID = text[i++]; userDefined1 = text[i++];
        userDefined2 = text[i++]; userDefined3 = text[i++]; userDefined4 = text[i++];
        userDefined5 = text[i++]; interestType = text[i++]; invoicePrefix = text[i++];
        chargeNextDate = text[i++]; promotion = text[i++]; secretKey = text[i++]; request3DS = text[i++];
        hashValue = text[i++]; hostedCardInfo = text[i++]; statementDescriptor = text[i++];
        agentCode = text[i++]; channelCode = text[i++]; paymentExpiry = text[i++]; mobileNo = text[i++];
        mobilePaymentData = text[i++]; inquiryHashValue = text[i++]; productCode = text[i++];
        installmentPeriodFilter = text[i++]; samsungPayMerchantName = text[i++];
        // cardPin is read with text[i] and no increment because it is last; a new string field
        // belongs after it in both lists.
        samsungPayServiceId = text[i++]; accountNo = text[i++]; cardPin = text[i];
        installmentPeriod = in.readInt();
        recurringInterval = in.readInt();
        recurringCount = in.readInt();
        amount = in.readDouble();
        recurringAmount = in.readDouble();
        maxAccumulateAmt = in.readDouble();
        boolean[] flags = in.createBooleanArray();
        paymentUI = flags[0]; storeCard = flags[1]; enableStoreCard = flags[2]; ippTransaction = flags[3];
        recurring = flags[4]; allowAccumulate = flags[5]; productionMode = flags[6];
        tokenizeWithoutAuthorization = flags[7]; useStoredCardOnly = flags[8];
        // valueOf needs an exact constant name, such as "CREDIT_CARD" rather than the code "CC";
        // any other text throws IllegalArgumentException.
        paymentChannel = PaymentChannel.valueOf(in.readString());
        paymentOption = PaymentOption.valueOf(in.readString());
        installmentType = InstallmentType.valueOf(in.readString());
        cardType = CardType.valueOf(in.readString());
        in.readTypedList(subMerchantList, SubMerchant.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here is the order the Parcel constructor reads.
        out.writeStringArray(new String[]{
                privateKey, version, merchantID, subMerchantID, uniqueTransactionCode, desc, currencyCode,
                pan, cardExpireMonth, cardExpireYear, storedCardUniqueID, securityCode, panCountry, panBank,
                cardHolderName, cardHolderEmail, payCategoryID, userDefined1, userDefined2, userDefined3,
                userDefined4, userDefined5, interestType, invoicePrefix, chargeNextDate, promotion,
                secretKey, request3DS, hashValue, hostedCardInfo, statementDescriptor, agentCode,
                channelCode, paymentExpiry, mobileNo, mobilePaymentData, inquiryHashValue, productCode,
                installmentPeriodFilter, samsungPayMerchantName, samsungPayServiceId, accountNo, cardPin
        });
        out.writeInt(installmentPeriod);
        out.writeInt(recurringInterval);
        out.writeInt(recurringCount);
        out.writeDouble(amount);
        out.writeDouble(recurringAmount);
        out.writeDouble(maxAccumulateAmt);
        out.writeBooleanArray(new boolean[]{paymentUI, storeCard, enableStoreCard, ippTransaction, recurring,
                allowAccumulate, productionMode, tokenizeWithoutAuthorization, useStoredCardOnly});
        // Writes name() rather than the channel or option code, because the reader restores each
        // enum with valueOf.
        out.writeString(paymentChannel.name());
        out.writeString(paymentOption.name());
        out.writeString(installmentType.name());
        out.writeString(cardType.name());
        out.writeTypedList(subMerchantList);
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are among the parcelled contents.
        return 0;
    }

    /**
     * Lets Intent extras rebuild the object through the Parcel constructor; newArray serves typed
     * array reads.
     */
    public static final Creator<My2c2pSDK> CREATOR = new Creator<My2c2pSDK>() {
        @Override
        public My2c2pSDK createFromParcel(Parcel in) {
            return new My2c2pSDK(in);
        }

        @Override
        public My2c2pSDK[] newArray(int size) {
            return new My2c2pSDK[size];
        }
    };
}
