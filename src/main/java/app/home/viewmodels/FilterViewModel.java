/*
 * Loads category activities and filter options into two LiveData holders. Both go through one
 * CategoryDataSource, created on first use and shared through its static field.
 */
package app.home.viewmodels;

import com.braveza.vos.ErrorVO;
import com.braveza.vos.FilterVO;
import com.braveza.vos.base.BaseVO;

import app.account.CategoryDataSource;
import app.common.ErrorCallback;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class FilterViewModel extends BaseViewModel {
    public MutableLiveData<List<BaseVO>> items = new MutableLiveData<>();
    public MutableLiveData<List<FilterVO>> filters = new MutableLiveData<>();
    public ErrorCallback<ErrorVO> error = new ErrorCallback<>();

    public void reset() {
    }

    public MutableLiveData<List<BaseVO>> getItems() {
        return this.items;
    }

    @Override
    public void clearDisposables() {
    }

    /**
     * Activities are requested before filters. Both calls go to the same static data source
     * instance, so the two holders fill from one shared source.
     */
    public void loadFilters(int page) {
        // Create the shared data source on first use
        if (CategoryDataSource.instance == null) {
            CategoryDataSource.instance = new CategoryDataSource();
        }
        CategoryDataSource.instance.loadActivities(this.items);
        if (CategoryDataSource.instance == null) {
            CategoryDataSource.instance = new CategoryDataSource();
        }
        CategoryDataSource.instance.loadFilters(this.filters);
    }
}
