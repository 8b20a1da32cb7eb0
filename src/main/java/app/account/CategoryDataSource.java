package app.account;

import com.braveza.vos.ActivityVO;
import com.braveza.vos.FilterVO;

import e.q.r_2;

import java.util.ArrayList;
import java.util.List;

public class CategoryDataSource extends BaseApiRepository {
    public static CategoryDataSource instance;

    /**
     * The order and count of this array decide the filters and activities produced.
     */
    public String[] categories = new String[] {
            "Civil", "Mech", "IT", "Textile", "EP", "EC", "Mechatronic", "Chemical", "Archi"
    };

    public void loadFilters(r_2<List<FilterVO>> callback) {
        List<FilterVO> filters = new ArrayList<>();
        // One FilterVO per category in array order, so nine filters, delivered synchronously.
        for(String category: categories) filters.add(new FilterVO(category));
        callback.a(filters);
    }

    public void loadActivities(r_2<List<ActivityVO>> callback) {
        List<ActivityVO> activities = new ArrayList<>();
        // Only the category count is used, giving nine empty ActivityVO entries.
        for(String category: categories) activities.add(new ActivityVO());
        callback.a(activities);
    }
}
