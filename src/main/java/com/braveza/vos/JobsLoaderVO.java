package com.braveza.vos;

import com.braveza.vos.home.JobsVO;

/**
 * The loading row at the end of the jobs list; only its type differs from JobsVO.
 */
public class JobsLoaderVO extends JobsVO {
}
