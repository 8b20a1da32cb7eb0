/*
 * Response type adding a list of events to the shared base response fields.
 */
package com.braveza.vos;

import com.braveza.vos.base.BaseResponseVO;

import java.util.List;

/**
 * Home's events section.
 */
public class EventResponseVO extends BaseResponseVO {

    public List<EventVO> eventList;

    public List<EventVO> getEventList() {
        return eventList;
    }
}
