/*
 * Gson fills each field from the job's snake_case key, and the job type arrives as a nested object
 * rather than a plain string. Only the company email has a setter, so it is the one field other
 * code can replace after parsing.
 */
package com.braveza.vos.home;

import com.braveza.vos.base.BaseVO;
import com.google.gson.annotations.SerializedName;

/**
 * One job offer, in the lists and in the details screen.
 */
public class JobsVO extends BaseVO {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("company_logo")
    public String companyLogo;
    /**
     * The Java name differs from the JSON key "company_email"; only the annotation ties them
     * together.
     */
    @SerializedName("company_email")
    public String companyEmailAddress;
    /**
     * Kept as a String, so no number parsing happens here.
     */
    @SerializedName("require_manpower")
    public String requireManpower;
    @SerializedName("description")
    public String description;
    @SerializedName("created_at")
    public String createdAt;
    /**
     * Null when the job has no "job_type" object, so callers reading its name must check for null
     * first.
     */
    @SerializedName("job_type")
    public JobtypeVO jobType;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyEmailAddress() {
        return companyEmailAddress;
    }

    public void setCompanyEmailAddress(String companyEmailAddress) {
        this.companyEmailAddress = companyEmailAddress;
    }

    public String getRequireManpower() {
        return requireManpower;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public JobtypeVO getJobType() {
        return jobType;
    }
}
