package com.braveza.vos.categoryfilter;

import com.braveza.vos.base.BaseResponseVO;

/**
 * Common type of the two article filter responses, which ArticleRepository receives in one stream
 * and tells apart by type.
 */
public class BaseFilterResponse extends BaseResponseVO {
}
