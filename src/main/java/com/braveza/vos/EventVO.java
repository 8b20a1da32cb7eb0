/*
 * Plain public text fields; date and time are also kept as strings, not as parsed values.
 */
package com.braveza.vos;

import com.braveza.vos.base.BaseVO;

/**
 * One event of the app's own local event list (EventDataSource): the texts its card and its
 * details screen show, and the id the details screen is opened with.
 */
public class EventVO extends BaseVO {

    public String id;
    public String title;
    public String tag;
    public String date;
    public String time;
    public String location;
    public String description;
}
