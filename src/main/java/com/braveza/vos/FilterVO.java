/*
 * Holds one filter name, set at construction; the field is public, so it can also be changed
 * later.
 */
package com.braveza.vos;

import com.braveza.vos.base.BaseVO;

/**
 * A named filter of the app's own local activity list.
 */
public class FilterVO extends BaseVO {

    public String filterName;

    public FilterVO(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterName() {
        return filterName;
    }
}
