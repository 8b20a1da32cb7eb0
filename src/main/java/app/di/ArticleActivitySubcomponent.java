/*
 * Dagger-android injector factory type for ArticleActivity; it declares nothing extra.
 */
package app.di;

import com.braveza.activities.drawerActivities.ArticleActivity;

public interface ArticleActivitySubcomponent extends dagger.android.AndroidInjector.Factory<ArticleActivity>{
}
