/*
 * Builds fixed local lists from the nine category names with no network call: one named FilterVO
 * and one ActivityVO per category. Both lists go out through postValue, so the methods may be
 * called from any thread.
 */
package app.account;

import com.braveza.vos.ActivityVO;
import com.braveza.vos.FilterVO;
import com.braveza.vos.base.BaseVO;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class CategoryDataSource extends BaseApiRepository {
    public static CategoryDataSource instance;

    public String[] categories = new String[] {
            "Civil", "Mech", "IT", "Textile", "EP", "EC", "Mechatronic", "Chemical", "Archi"
    };

    public void loadFilters(MutableLiveData<List<FilterVO>> callback) {
        List<FilterVO> filters = new ArrayList<>();
        // One FilterVO per category in array order, so nine filters, posted to the main thread.
        for(String category: categories) filters.add(new FilterVO(category));
        callback.postValue(filters);
    }

    public void loadActivities(MutableLiveData<List<BaseVO>> callback) {
        List<BaseVO> activities = new ArrayList<>();
        // Nine ActivityVOs built with no arguments, one for each category name.
        for(String category: categories) activities.add(new ActivityVO());
        callback.postValue(activities);
    }
}
