/*
 * Gson reads the JSON "response" object into a MESCheckVO; the base response fields come from the
 * superclass.
 */
package com.braveza.vos;

import com.braveza.vos.base.BaseResponseVO;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of v1/check.
 */
public class MESCheckResponseVO extends BaseResponseVO {
    @SerializedName("response")
    public MESCheckVO mesCheckVO;

    public MESCheckVO getMesCheckVO() {
        return mesCheckVO;
    }
}
