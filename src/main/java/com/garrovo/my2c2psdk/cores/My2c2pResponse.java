/*
 * Holds one payment gateway response as a flat set of string fields, plus a nested list of
 * sub-merchants. Gson fills these fields from JSON using the keys named in @SerializedName. The
 * object can travel between Android components as a Parcelable. writeToParcel packs 34 strings in
 * a fixed order and then the sub-merchant list, and the Parcel constructor reads them back by
 * position, so the two orders must always change together. toString renders the object as JSON
 * through Gson and falls back to a hand-built listing if that throws.
 */
package com.garrovo.my2c2psdk.cores;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.my2c2psdk.model.SubMerchant;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * <code>My2c2pResponse</code> models the response objects returned
 * by the payment gateway.
 */

public class My2c2pResponse implements Parcelable {

    public static final String RESPONSE = "Response";

    /**
     * Leaves every field at its initializer default, which is an empty string or an empty
     * SubMerchantList. When Gson builds an instance through this constructor, any key absent from
     * the JSON keeps that default instead of becoming null.
     */
    public My2c2pResponse() {

    }

    @SerializedName("version")
    public String version = "";
    @SerializedName("timeStamp")
    public String timeStamp = "";
    @SerializedName("merchantID")
    public String merchantId = "";
    @SerializedName("subMerchantID")
    public String subMerchantId = "";
    @SerializedName("respCode")
    public String respCode = "";
    @SerializedName("pan")
    public String pan = "";
    @SerializedName("amt")
    public String amount = "";
    @SerializedName("uniqueTransactionCode")
    public String uniqueTransactionCode = "";
    @SerializedName("tranRef")
    public String tranRef = "";
    @SerializedName("approvalCode")
    public String approvalCode = "";
    @SerializedName("refNumber")
    public String refNumber = "";
    @SerializedName("dateTime")
    public String dateTime = "";
    @SerializedName("eci")
    public String eci = "";
    @SerializedName("status")
    public String status = "";
    @SerializedName("failReason")
    public String failReason = "";
    @SerializedName("userDefined1")
    public String userDefined1 = "";
    @SerializedName("userDefined2")
    public String userDefined2 = "";
    @SerializedName("userDefined3")
    public String userDefined3 = "";
    @SerializedName("userDefined4")
    public String userDefined4 = "";
    @SerializedName("userDefined5")
    public String userDefined5 = "";
    @SerializedName("storeCardUniqueID")
    public String storeCardUniqueId = "";
    @SerializedName("raw")
    public String raw = "";
    @SerializedName("recurringUniqueID")
    public String recurringUniqueId = "";
    @SerializedName("hashValue")
    public String hashValue = "";
    @SerializedName("ippPeriod")
    public String ippPeriod = "";
    @SerializedName("ippInterestType")
    public String ippInterestType = "";
    @SerializedName("ippInterestRate")
    public String ippInterestRate = "";
    @SerializedName("ippMerchantAbsorbRate")
    public String ippMerchantAbsorbRate = "";
    @SerializedName("paidChannel")
    public String paidChannel = "";
    @SerializedName("paidAgent")
    public String paidAgent = "";
    @SerializedName("paymentChannel")
    public String paymentChannel = "";
    @SerializedName("backendInvoice")
    public String backendInvoice = "";
    @SerializedName("issuerCountry")
    public String issuerCountry = "";
    @SerializedName("bankName")
    public String bankName = "";
    /**
     * Maps a nested JSON object, not an array, so the expected shape is
     * {"subMerchantList":{"subMerchant":[...]}}. Initialised to an empty wrapper so a response
     * without this key still has a list.
     */
    @SerializedName("subMerchantList")
    public SubMerchantList subMerchantList = new SubMerchantList();

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading strictly by position.
     * Index 0 is respCode, 18 is version and 33 is subMerchantId, exactly as they appear in the
     * array written there. Adding a field means appending it at the same index in both places and
     * raising the array size.
     */
    public My2c2pResponse(Parcel in) {
        // The size 34 must equal the number of strings writeToParcel puts in its array, because
        // readStringArray fills a pre-sized array from the written one.
        String[] data = new String[34];

        in.readStringArray(data);
        respCode = data[0];
        pan = data[1];
        amount = data[2];
        uniqueTransactionCode = data[3];
        tranRef = data[4];
        approvalCode = data[5];
        refNumber = data[6];
        dateTime = data[7];
        eci = data[8];
        status = data[9];
        failReason = data[10];
        userDefined1 = data[11];
        userDefined2 = data[12];
        userDefined3 = data[13];
        userDefined4 = data[14];
        userDefined5 = data[15];
        storeCardUniqueId = data[16];
        raw = data[17];
        version = data[18];
        timeStamp = data[19];
        recurringUniqueId = data[20];
        hashValue = data[21];
        merchantId = data[22];
        ippPeriod = data[23];
        ippInterestType = data[24];
        ippInterestRate = data[25];
        ippMerchantAbsorbRate = data[26];
        paidChannel = data[27];
        paidAgent = data[28];
        paymentChannel = data[29];
        backendInvoice = data[30];
        issuerCountry = data[31];
        bankName = data[32];
        subMerchantId = data[33];
        // Read after the string array because it was written after it. The class loader of
        // SubMerchantList is passed so the nested Parcelable type can be resolved.
        subMerchantList = in.readParcelable(SubMerchantList.class.getClassLoader());
    }

    public String getAmount() {
        return amount;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public String getBackendInvoice() {
        return backendInvoice;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getEci() {
        return eci;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getHashValue() {
        return hashValue;
    }

    public String getIppInterestRate() {
        return ippInterestRate;
    }

    public String getIppInterestType() {
        return ippInterestType;
    }

    public String getIppMerchantAbsorbRate() {
        return ippMerchantAbsorbRate;
    }

    public String getIppPeriod() {
        return ippPeriod;
    }

    public String getIssuerCountry() {
        return issuerCountry;
    }

    public String getMerchantID() {
        return merchantId;
    }

    public String getPaidAgent() {
        return paidAgent;
    }

    public String getPaidChannel() {
        return paidChannel;
    }

    public String getPan() {
        return pan;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public String getRaw() {
        return raw;
    }

    public String getRecurringUniqueID() {
        return recurringUniqueId;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreCardUniqueID() {
        return storeCardUniqueId;
    }

    public String getSubMerchantID() {
        return subMerchantId;
    }

    /**
     * Returns the wrapped list itself, so changes made by the caller show up in this response. If
     * the wrapper or its list is null, for instance after JSON that set them to null, a fresh
     * empty list is returned instead. Callers therefore never receive null, but anything added to
     * that fallback list is not kept.
     */
    public ArrayList<SubMerchant> getSubMerchantList() {
        if (subMerchantList != null && subMerchantList.subMerchants != null) {
            return subMerchantList.subMerchants;
        } else {
            return new ArrayList<>();
        }
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTranRef() {
        return tranRef;
    }

    public String getUniqueTransactionCode() {
        return uniqueTransactionCode;
    }

    public String getUserDefined1() {
        return userDefined1;
    }

    public String getUserDefined2() {
        return userDefined2;
    }

    public String getUserDefined3() {
        return userDefined3;
    }

    public String getUserDefined4() {
        return userDefined4;
    }

    public String getUserDefined5() {
        return userDefined5;
    }

    public String getVersion() {
        return version;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubMerchantId(String subMerchantId) {
        this.subMerchantId = subMerchantId;
    }

    public void setUniqueTransactionCode(String uniqueTransactionCode) {
        this.uniqueTransactionCode = uniqueTransactionCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {

        // Fallback text built first so there is always something to return. It lists every string
        // field but leaves out subMerchantList.
        String result =
                "\n" +
                        "  version = \"" + version + "\"\n" +
                        "  timeStamp = \"" + timeStamp + "\"\n" +
                        "  merchantID = \"" + merchantId + "\"\n" +
                        "  subMerchantID = \"" + subMerchantId + "\"\n" +
                        "  respCode = \"" + respCode + "\"\n" +
                        "  pan = \"" + pan + "\"\n" +
                        "  amount = \"" + amount + "\"\n" +
                        "  uniqueTransactionCode = \"" + uniqueTransactionCode + "\"\n" +
                        "  tranRef = \"" + tranRef + "\"\n" +
                        "  approvalCode = \"" + approvalCode + "\"\n" +
                        "  refNumber = \"" + refNumber + "\"\n" +
                        "  dateTime = \"" + dateTime + "\"\n" +
                        "  eci = \"" + eci + "\"\n" +
                        "  status = \"" + status + "\"\n" +
                        "  failReason = \"" + failReason + "\"\n" +
                        "  userDefined1 = \"" + userDefined1 + "\"\n" +
                        "  userDefined2 = \"" + userDefined2 + "\"\n" +
                        "  userDefined3 = \"" + userDefined3 + "\"\n" +
                        "  userDefined4 = \"" + userDefined4 + "\"\n" +
                        "  userDefined5 = \"" + userDefined5 + "\"\n" +
                        "  storeCardUniqueID = \"" + storeCardUniqueId + "\"\n" +
                        "  recurringUniqueID = \"" + recurringUniqueId + "\"\n" +
                        "  hashValue = \"" + hashValue + "\"\n" +
                        "  ippPeriod = \"" + ippPeriod + "\"\n" +
                        "  ippInterestType = \"" + ippInterestType + "\"\n" +
                        "  ippInterestRate = \"" + ippInterestRate + "\"\n" +
                        "  ippMerchantAbsorbRate = \"" + ippMerchantAbsorbRate + "\"\n" +
                        "  paidChannel = \"" + paidChannel + "\"\n" +
                        "  paidAgent = \"" + paidAgent + "\"\n" +
                        "  paymentChannel = \"" + paymentChannel + "\"\n" +
                        "  backendInvoice = \"" + backendInvoice + "\"\n" +
                        "  issuerCountry = \"" + issuerCountry + "\"\n" +
                        "  bankName = \"" + bankName + "\"\n" +
                        "  raw = \"" + raw + "\"";

        // Prefer the JSON form; fall back to the plain listing above if it fails
        try {
            // Any exception thrown while building the JSON is swallowed, and result keeps the
            // plain listing built above.
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            // Gson writes the fields under their @SerializedName keys and includes the nested
            // sub-merchant list, so this form carries more than the fallback does.
            result = gson.toJsonTree(this).toString();
        } catch (Exception ignore) { }

        return result;
    }

    /**
     * Android uses this factory to turn Parcel data back into instances. createFromParcel
     * delegates to the Parcel constructor, and newArray supplies typed arrays for bulk
     * unparcelling.
     */
    public static final Creator<My2c2pResponse> CREATOR = new Creator<My2c2pResponse>() {
        @Override
        public My2c2pResponse createFromParcel(Parcel in) {
            return new My2c2pResponse(in);
        }

        @Override
        public My2c2pResponse[] newArray(int size) {
            return new My2c2pResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the parcelled data is only strings and a nested Parcelable, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order of this array is the contract with the Parcel constructor: position i here is
        // data[i] there. Reordering or inserting a name without matching it on the read side
        // shifts every later value into the wrong field.
        out.writeStringArray(new String[]{
                respCode, pan, amount, uniqueTransactionCode, tranRef, approvalCode,
                refNumber, dateTime, eci, status, failReason, userDefined1, userDefined2,
                userDefined3, userDefined4, userDefined5, storeCardUniqueId, raw, version,
                timeStamp, recurringUniqueId, hashValue, merchantId, ippPeriod, ippInterestType,
                ippInterestRate, ippMerchantAbsorbRate, paidChannel, paidAgent, paymentChannel,
                backendInvoice, issuerCountry, bankName, subMerchantId
        });
        // Written after the strings, matching the read order in the constructor, and the caller's
        // flags are passed through to the nested object.
        out.writeParcelable(subMerchantList, flags);
    }

    /**
     * Wraps the sub-merchant array so the nested JSON object maps onto it, with the array stored
     * under the key "subMerchant". It is also Parcelable, so the outer response can write it with
     * writeParcelable.
     */
    public static class SubMerchantList implements Parcelable {
        @SerializedName("subMerchant")
        public ArrayList<SubMerchant> subMerchants;

        {
            // The instance initializer runs before either constructor body. This gives the Parcel
            // constructor a non-null list for readTypedList to fill, and gives Gson-created
            // instances an empty list by default.
            subMerchants = new ArrayList<>();
        }

        public SubMerchantList() {
        }

        public SubMerchantList(Parcel in) {
            // Fills the list created by the initializer, using SubMerchant.CREATOR to rebuild each
            // element. This must mirror the writeTypedList call in writeToParcel.
            in.readTypedList(subMerchants, SubMerchant.CREATOR);
        }

        public static final Creator<SubMerchantList> CREATOR = new Creator<SubMerchantList>() {
            @Override
            public SubMerchantList createFromParcel(Parcel in) {
                return new SubMerchantList(in);
            }

            @Override
            public SubMerchantList[] newArray(int size) {
                return new SubMerchantList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Writes the element count followed by each SubMerchant, which the Parcel constructor
            // reads back with readTypedList.
            out.writeTypedList(subMerchants);
        }
    }

}
