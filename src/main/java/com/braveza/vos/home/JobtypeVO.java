/*
 * Holds only the nested "name" key of a job's job_type object.
 */
package com.braveza.vos.home;

import com.google.gson.annotations.SerializedName;

/**
 * The type a job is of, as the job carries it.
 */
public class JobtypeVO {
    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }
}
