/*
 * Adds to CategoryListener a callback that receives a string key and any number of views.
 */
package app.callbacks;

import android.view.View;

public interface TaggedViewsListener extends CategoryListener{
    void onTaggedViews(String key,View... views);
}
