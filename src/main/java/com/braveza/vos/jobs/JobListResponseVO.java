/*
 * Gson envelope for a job list, holding a status "code", a "message" text and a JobsResponseVO
 * under "response". isSuccessful turns the code into a yes or no answer.
 */
package com.braveza.vos.jobs;

import com.google.gson.annotations.SerializedName;
import com.braveza.vos.home.JobsResponseVO;

public class JobListResponseVO {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("response")
    public JobsResponseVO responseVO;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JobsResponseVO getResponseVO() {
        return responseVO;
    }

    /**
     * Integer division keeps the hundreds digit, so any code from 200 to 299 passes. For example,
     * 204/100 is 2, while 199/100 is 1 and 302/100 is 3.
     */
    public boolean isSuccessful(){
        return code/100==2;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseVO(JobsResponseVO responseVO) {
        this.responseVO = responseVO;
    }

    @Override
    public String toString() {
        return "JobListResponseVO{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", responseVO=" + responseVO +
                '}';
    }
}
