/*
 * An engineering type option; its own class keeps it unequal to a category with the same id.
 */
package com.braveza.vos.engineeringfilter;

import com.braveza.vos.base.BaseFilterVO;

public class EngineeringTypeFilterVO extends BaseFilterVO {

    public EngineeringTypeFilterVO(String name, int id) {
        super(name, id);
    }
}
