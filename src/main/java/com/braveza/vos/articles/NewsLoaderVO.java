/*
 * Adds no members to ArticlesVO, so it differs from it only as a separate type.
 */
package com.braveza.vos.articles;

import com.braveza.vos.home.ArticlesVO;

public class NewsLoaderVO extends ArticlesVO {
}
