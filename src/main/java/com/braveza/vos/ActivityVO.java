/*
 * Carries just an id string on top of the base value object.
 */
package com.braveza.vos;

import com.braveza.vos.base.BaseVO;

/**
 * One activity of the app's own local activity list (CategoryDataSource).
 */
public class ActivityVO extends BaseVO {

    public String id;

    public String getId() {
        return id;
    }
}
