/*
 * Gson envelope for one job's details, holding a numeric "code", a "message" text and the job
 * itself as a JobsVO under "response". Unlike the list envelope it has no success helper, so the
 * status has to be judged from getCode.
 */
package com.braveza.vos.jobs;

import com.google.gson.annotations.SerializedName;
import com.braveza.vos.home.JobsVO;

public class JobDetailsResponseVO {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("response")
    public JobsVO jobsVO;

    public int getCode() {
        return code;
    }

    public JobsVO getJobsVO() {
        return jobsVO;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setJobsVO(JobsVO jobsVO) {
        this.jobsVO = jobsVO;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ArticleDetailsResponseVO{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", jobsVO=" + jobsVO +
                '}';
    }
}
