/*
 * Dagger-android injector factory type for WebViewActivity; it declares nothing extra.
 */
package app.di;

import com.braveza.activities.WebViewActivity;

public interface WebViewActivitySubcomponent extends dagger.android.AndroidInjector.Factory<WebViewActivity> {
}
