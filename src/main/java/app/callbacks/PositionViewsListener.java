/*
 * Adds to CategoryListener a callback that receives a position and any number of views.
 */
package app.callbacks;

import android.view.View;

public interface PositionViewsListener extends CategoryListener{
    void onPositionViews(int position,View...  views);

}
