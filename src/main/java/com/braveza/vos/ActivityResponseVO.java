/*
 * Response type whose only own content is the list of activities, added to the shared base
 * response fields.
 */
package com.braveza.vos;

import com.braveza.vos.base.BaseResponseVO;

import java.util.List;

/**
 * Home's activities section.
 */
public class ActivityResponseVO extends BaseResponseVO {

    public List<ActivityVO> activityList;

    public List<ActivityVO> getActivityList() {
        return activityList;
    }
}
