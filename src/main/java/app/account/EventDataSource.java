package app.account;

import com.braveza.vos.EventVO;
import com.braveza.vos.base.BaseFilterVO;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class EventDataSource extends BaseApiRepository {
    public static EventDataSource instance;

    public String[] categories = new String[] {
            "Civil", "Mech", "IT", "Textile", "EP", "EC", "Mechatronic", "Chemical", "Archi"
    };

    /**
     * Posts one new EventVO to the main thread.
     */
    public void loadEvent(MutableLiveData<EventVO> callback) {
        callback.postValue(new EventVO());
    }

    public void loadEventList(MutableLiveData<List<EventVO>> callback) {
        List<EventVO> events = new ArrayList<>();
        // Only the category count is used, giving nine placeholder events.
        for(String category: categories) events.add(new EventVO());
        callback.postValue(events);
    }

    /**
     * One filter per category in array order; ids start at 1, since a chip takes its filter's id as
     * its view id.
     */
    public void loadFilters(MutableLiveData<List<BaseFilterVO>> callback) {
        List<BaseFilterVO> filters = new ArrayList<>();
        for (int i = 0; i < categories.length; i++) filters.add(new BaseFilterVO(categories[i], i + 1));
        callback.postValue(filters);
    }
}
