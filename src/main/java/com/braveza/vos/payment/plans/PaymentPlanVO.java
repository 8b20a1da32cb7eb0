/*
 * Gson model of one payment plan, holding its duration, price, display name, id and three flags
 * for active, premium and trial status. getPrice returns the integer price as a double. On a parse
 * failure it reports through BaseActivity and returns a fixed default.
 */
package com.braveza.vos.payment.plans;

import com.google.gson.annotations.SerializedName;
import app.ui.base.BaseActivity;

public class PaymentPlanVO {

    @SerializedName("duration")
    public int duration;
    /**
     * The flags are primitive booleans, so any flag whose key is absent stays false.
     */
    @SerializedName("is_active")
    public boolean isActive;
    @SerializedName("is_premium")
    public boolean isPremium;
    @SerializedName("price")
    public int price;
    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public int id;
    @SerializedName("is_trial")
    public boolean isTrial;

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Converts the price through text: 1200 becomes "1200" and then 1200.0. If parsing throws
     * NumberFormatException, BaseActivity.reportParseError is called and 5000 is returned as
     * 5000.0.
     */
    public double getPrice() {
        try {
            return Double.parseDouble(String.valueOf(price));
        } catch (NumberFormatException e) {
            String errorMsg = "NumberFormat Exception occurred when trying to parse  " +
                    "\"" + price + "\"" +
                    " to double \n" +
                    " so 5000.00 is set as default";
            BaseActivity.reportParseError();
            // fall back to the default price
            return 5000;
        }
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public boolean isTrial() {
        return isTrial;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The setters take is_-style parameter names, but they write the camel-case fields that Gson
     * maps to those same keys.
     */
    public void setIsActive(boolean is_active) {
        this.isActive = is_active;
    }

    public void setIsPremium(boolean is_premium) {
        this.isPremium = is_premium;
    }

    public void setIsTrial(boolean is_trial) {
        this.isTrial = is_trial;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "PaymentPlanVO{" +
                "duration = '" + duration + '\'' +
                ",is_active = '" + isActive + '\'' +
                ",is_premium = '" + isPremium + '\'' +
                ",price = '" + price + '\'' +
                ",name = '" + name + '\'' +
                ",id = '" + id + '\'' +
                ",is_trial = '" + isTrial + '\'' +
                "}";
    }
}
