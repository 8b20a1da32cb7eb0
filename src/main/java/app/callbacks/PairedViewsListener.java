/*
 * Adds to CategoryListener a callback that receives a key, a value and views.
 */
package app.callbacks;

import android.view.View;

public interface PairedViewsListener extends CategoryListener{
    void onPairedViews(String key,String value,View... views);
}
