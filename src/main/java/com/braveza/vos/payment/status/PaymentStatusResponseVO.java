/*
 * Holds the result of a payment status check: a PAYMENT_STATE, an error message and an expiry date
 * string. The state is bound by Gson from "status", or mapped from a short code string by the
 * String constructor or setStatus. Both paths send "000"/"00" to SUCCESS, "001" to PENDING,
 * "002"/"999"/"009" to EXPIRED, "nerror" and "error" to their own states, and any other code to
 * FAILED. betweenDates turns expiredAt into a signed whole-day count from today.
 */
package com.braveza.vos.payment.status;

import app.ui.base.BaseActivity;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PaymentStatusResponseVO {
    @SerializedName("status")
    public PAYMENT_STATE status;
    public Object errorMsg = "";
    @SerializedName("expired_at")
    public String expiredAt;

    public PaymentStatusResponseVO() {
    }

    public PaymentStatusResponseVO(String status) {
        // returnStatus switches on the string, so a null code throws NullPointerException here,
        // while setStatus maps null to ERROR.
        this.status = returnStatus(status);
    }

    /**
     * expiredAt must be in dd/MM/yyyy form. For example, an expiry three days after today gives 3,
     * and one the day before today gives -1.
     */
    public int betweenDates() {
        SimpleDateFormat dfDate = new SimpleDateFormat("dd/MM/yyyy");
        int days = -10;
        try {
            // Formatting today and parsing it back drops the time of day, so both dates sit at
            // midnight and the difference is a whole number of days.
            Date now = dfDate.parse(dfDate.format(Calendar.getInstance().getTime()));
            Date expDate = dfDate.parse(this.expiredAt);
            long diff = expDate.getTime() - now.getTime();
            // TimeUnit.convert truncates toward zero, and the long result is narrowed to int
            // through its decimal text.
            days = Integer.parseInt(String.valueOf(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)));
        } catch (ParseException e) {
            // Log exception
            e.printStackTrace();
            // After logging, control falls through and the method returns -10 as set above.
            BaseActivity.reportError();
        }
        return days;
    }

    private PAYMENT_STATE returnStatus(String status) {
        // Matching is exact and case sensitive, so "0", " 000" or "ERROR" all reach the default
        // and become FAILED.
        switch (status) {
            case "000":
            case "00":
                return PAYMENT_STATE.SUCCESS;

            case "001":
                return PAYMENT_STATE.PENDING;

            case "002":
            case "999":
            case "009":
                return PAYMENT_STATE.EXPIRED;

            case "nerror":
                return PAYMENT_STATE.NETWORK_ERROR;

            case "error":
                return PAYMENT_STATE.ERROR;
            default:
                return PAYMENT_STATE.FAILED;
        }
    }


    public enum PAYMENT_STATE {
        SUCCESS, PENDING, FAILED, EXPIRED, ERROR, NETWORK_ERROR
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public PAYMENT_STATE getStatus() {
        return status;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    /**
     * Null maps to ERROR instead of throwing. Codes are mapped as in returnStatus, and any code not
     * listed becomes FAILED.
     */
    public void setStatus(String status) {
        PAYMENT_STATE realState;
        if (status == null) {
            realState = PAYMENT_STATE.ERROR;
        } else {
            // Keeps the same code table as returnStatus, so a new code has to be added to both
            // switches to behave the same on both paths.
            switch (status) {
                case "000":
                case "00":
                    realState = PAYMENT_STATE.SUCCESS;
                    break;

                case "001":
                    realState = PAYMENT_STATE.PENDING;
                    break;

                case "002":
                case "999":
                case "009":
                    realState = PAYMENT_STATE.EXPIRED;
                    break;

                case "nerror":
                    realState = PAYMENT_STATE.NETWORK_ERROR;
                    break;

                case "error":
                    realState = PAYMENT_STATE.ERROR;
                    break;
                default:
                    realState = PAYMENT_STATE.FAILED;
            }
        }
        this.status = realState;
    }

    @Override
    public String toString() {
        return "PaymentStatusResponseVO{" +
                "status=" + status +
                ", errorMsg='" + errorMsg + '\'' +
                ", expiredAt='" + expiredAt + '\'' +
                '}';
    }
}
