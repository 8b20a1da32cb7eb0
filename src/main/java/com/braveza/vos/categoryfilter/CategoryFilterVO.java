/*
 * A category option; all of its fields and its equality come from BaseFilterVO.
 */
package com.braveza.vos.categoryfilter;

import com.braveza.vos.base.BaseFilterVO;

public class CategoryFilterVO extends BaseFilterVO {

    public CategoryFilterVO(String name, int id) {
        super(name, id);
    }
}
