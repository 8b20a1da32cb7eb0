/*
 * Base for fragments bound to a host activity and a view model. onCreate captures the host first,
 * then asks the subclass for its view model.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.braveza.R;

import app.ui.base.BaseActivity;
import app.home.viewmodels.BaseViewModel;

public abstract class BaseFragment<ViewModel extends BaseViewModel, Activity extends
        BaseActivity> extends Fragment {
    public Activity activity;
    public ViewModel viewModel;

    public abstract ViewModel createViewModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before createViewModel runs, so subclasses may read the host there.
        activity = (Activity) getActivity();
        viewModel = createViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Needs onCreate to have run, since it goes through the captured host.
     */
    public void showToast(Context context, String message, int length) {
        activity.showToast(context, message, R.layout.toast_custom_view, length);
    }
}
