package com.braveza.vos;

import com.braveza.vos.base.BaseVO;

/**
 * One event of the app's own local event list (EventDataSource).
 */
public class EventVO extends BaseVO {
}
