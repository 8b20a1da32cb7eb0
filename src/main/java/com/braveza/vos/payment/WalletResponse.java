/*
 * Gson wrapper holding a single WalletResponseBodyVO under the key "Response".
 */
package com.braveza.vos.payment;

import com.google.gson.annotations.SerializedName;

public class WalletResponse {

    /**
     * Gson matches keys case-sensitively, so a lowercase "response" key would leave this field
     * null.
     */
    @SerializedName("Response")
    public WalletResponseBodyVO walletResponseBodyVO;

    public WalletResponseBodyVO getWalletResponseBodyVO() {
        return walletResponseBodyVO;
    }

    public void setWalletResponseBodyVO(WalletResponseBodyVO walletResponseBodyVO) {
        this.walletResponseBodyVO = walletResponseBodyVO;
    }

    @Override
    public String toString() {
        return "WalletResponse{" +
                "walletResponseBodyVO=" + walletResponseBodyVO +
                '}';
    }
}
