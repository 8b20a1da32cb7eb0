/*
 * Dagger-android injector factory type for ArticleDetailsActivity; it declares nothing extra.
 */
package app.di;

import com.braveza.activities.details.ArticleDetailsActivity;

public interface ArticleDetailsActivitySubcomponent extends dagger.android.AndroidInjector.Factory<ArticleDetailsActivity> {
}
