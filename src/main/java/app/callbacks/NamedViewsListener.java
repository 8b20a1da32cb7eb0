/*
 * Adds to CategoryListener a callback that receives a name and any number of views.
 */
package app.callbacks;

import android.view.View;

public interface NamedViewsListener extends CategoryListener{
    void onNamedViews(String name,View... views);
}
