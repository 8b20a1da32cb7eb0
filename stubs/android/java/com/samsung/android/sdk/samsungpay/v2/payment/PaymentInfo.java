/*
 * Stand-in for the Samsung Pay SDK's payment sheet request (not served by any registry): the
 * members the payment SDK sets and reads.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

import java.util.List;

public class PaymentInfo {
    public enum PaymentProtocol {
        PROTOCOL_3DS
    }

    private final Builder request;

    private PaymentInfo(Builder request) {
        this.request = request;
    }

    public String getMerchantName() {
        return request.merchantName;
    }

    public String getOrderNumber() {
        return request.orderNumber;
    }

    public Amount getAmount() {
        return request.amount;
    }

    /** The billing address the payer chose on the sheet (none on this stand-in's sheet). */
    public Address getBillingAddress() {
        return null;
    }

    public static class Builder {
        private String merchantName;
        private String orderNumber;
        private Amount amount;

        /**
         * Ignored here, as are the protocol, card brands, cardholder name and recurring settings
         * below; the SDK keeps them on the sheet request.
         */
        public Builder setMerchantId(String merchantId) {
            return this;
        }

        public Builder setMerchantName(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        public Builder setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
            return this;
        }

        public Builder setPaymentProtocol(PaymentProtocol paymentProtocol) {
            return this;
        }

        public Builder setAllowedCardBrands(List<SpaySdk.Brand> allowedCardBrands) {
            return this;
        }

        public Builder setCardHolderNameEnabled(boolean enabled) {
            return this;
        }

        public Builder setRecurringEnabled(boolean enabled) {
            return this;
        }

        public Builder setAmount(Amount amount) {
            this.amount = amount;
            return this;
        }

        public PaymentInfo build() {
            return new PaymentInfo(this);
        }
    }

    public static class Amount {
        private final Builder amount;

        private Amount(Builder amount) {
            this.amount = amount;
        }

        /** A price the sheet takes: digits with at most one decimal point. */
        public static boolean isValidPrice(String price) {
            return price != null && price.matches("\\d+(\\.\\d+)?");
        }

        public String getCurrencyCode() {
            return amount.currencyCode;
        }

        public String getTotalPrice() {
            return amount.totalPrice;
        }

        public static class Builder {
            private String currencyCode;
            private String totalPrice;

            public Builder setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
                return this;
            }

            /**
             * The item total, tax and shipping price are dropped here; only the currency and the
             * total price are kept.
             */
            public Builder setItemTotalPrice(String itemTotalPrice) {
                return this;
            }

            public Builder setTax(String tax) {
                return this;
            }

            public Builder setShippingPrice(String shippingPrice) {
                return this;
            }

            public Builder setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
                return this;
            }

            public Amount build() {
                return new Amount(this);
            }
        }
    }

    public static class Address {
        private String addressLine1;
        private String city;
        private String countryCode;

        /**
         * Nothing sets the address fields in this stub, so every getter returns null.
         */
        public String getAddressLine1() {
            return addressLine1;
        }

        public String getCity() {
            return city;
        }

        public String getCountryCode() {
            return countryCode;
        }
    }
}
