/*
 * Response holding a list of tutorial entries typed as BaseVO, so TutorialVO and other BaseVO
 * subclasses can share one list, alongside whatever BaseResponseVO supplies.
 */
package com.braveza.vos;

import com.braveza.vos.base.BaseResponseVO;
import com.braveza.vos.base.BaseVO;

import java.util.List;

public class TutorialResponseVO extends BaseResponseVO {


    public List<BaseVO> tutorialList;

    public List<BaseVO> getTutorialList() {
        return tutorialList;
    }

    public void setTutorialList(List<BaseVO> tutorialList) {
        this.tutorialList = tutorialList;
    }

}
