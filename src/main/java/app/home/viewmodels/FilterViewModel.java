package app.home.viewmodels;

import com.braveza.vos.ErrorVO;
import com.braveza.vos.FilterVO;
import com.braveza.vos.base.BaseVO;

import app.account.CategoryDataSource;
import app.common.ErrorCallback;

import e.q.r_2;

import java.util.List;

/**
 * Loads activity items and filters through the shared CategoryDataSource instance. reset and
 * clearDisposables do nothing.
 */
public class FilterViewModel extends BaseViewModel {
    public r_2<List<BaseVO>> items = new r_2<>();
    public r_2<List<FilterVO>> filters = new r_2<>();
    public ErrorCallback<ErrorVO> error = new ErrorCallback<>();

    public void reset() {
    }

    public r_2<List<BaseVO>> getItems() {
        return this.items;
    }

    @Override
    public void clearDisposables() {
    }

    public void loadFilters(int page) {
        // Create the shared data source on first use
        if (CategoryDataSource.instance == null) {
            CategoryDataSource.instance = new CategoryDataSource();
        }
        CategoryDataSource.instance.loadActivities(this.items);
        // This second check creates a new instance if loadActivities left the shared one null, so
        // loadFilters always runs on a non-null instance.
        if (CategoryDataSource.instance == null) {
            CategoryDataSource.instance = new CategoryDataSource();
        }
        CategoryDataSource.instance.loadFilters(this.filters);
    }
}
