/*
 * Adds to CategoryListener a callback that receives an index and any number of views.
 */
package app.callbacks;

import android.view.View;

public interface IndexedViewsListener extends CategoryListener{
    void onIndexedViews(int index,View... children);
}
