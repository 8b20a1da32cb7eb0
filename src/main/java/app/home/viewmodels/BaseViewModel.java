/*
 * Common parent that makes each view model define clearDisposables.
 */
package app.home.viewmodels;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
    public abstract void clearDisposables();
}
