/*
 * View model that holds no data and makes no requests; clearing it does nothing.
 */
package app.home.viewmodels;

import app.common.ErrorCallback;

public class EmptyViewModel extends BaseViewModel {

    public EmptyViewModel() {
        new ErrorCallback<>();
    }

    @Override
    public void clearDisposables() {

    }
}
