/*
 * One class serves as both request and reply. The constructor sets only mes_id for sending, and
 * Gson fills mesmember_id when the reply is read.
 */
package com.braveza.vos;

import com.google.gson.annotations.SerializedName;

/**
 * Body of v1/check (the MES id to check) and, in the answer, the member's id in the members' list.
 */
public class MESCheckVO {
    @SerializedName("mes_id")
    public String mesId;
    @SerializedName("mesmember_id")
    public String mesMemberId;

    public MESCheckVO(String mesId) {
        this.mesId = mesId;
    }

    public String getMesMemberId() {
        return mesMemberId;
    }
}
