/*
 * Adds an abstract submit step to the base fragment; each concrete subclass supplies it.
 */
package app.fragments;

import app.ui.base.BaseActivity;
import app.home.viewmodels.BaseViewModel;

public abstract class BaseActionFragment<ViewModel extends BaseViewModel, Activity extends BaseActivity> extends BaseFragment<ViewModel, Activity> {
    public abstract void submit();
}
