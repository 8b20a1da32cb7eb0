/*
 * Job filter entry whose name and id are held by BaseFilterVO; this class adds only a constructor
 * and a toString.
 */
package com.braveza.vos.jobfilter;

import com.braveza.vos.base.BaseFilterVO;

public class JobFilterVO extends BaseFilterVO {

    public JobFilterVO(String name, int id) {
        super(name, id);
    }

    @Override
    public String toString() {
        return "JobFilterVO{" +
                "name='" + name + '\'' +
                ", id=" + id +
                '}';
    }
}
