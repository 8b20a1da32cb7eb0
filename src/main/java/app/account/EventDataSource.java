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
     * Posts the event with the given id (see createEvent) to the main thread.
     */
    public void loadEvent(String id, MutableLiveData<EventVO> callback) {
        callback.postValue(createEvent(Integer.parseInt(id) - 1));
    }

    public void loadEventList(MutableLiveData<List<EventVO>> callback, List<BaseFilterVO> selected) {
        List<EventVO> events = new ArrayList<>();
        // One event per category, nine in all.
        for(String category: categories) events.add(createEvent(events.size()));
        // With filters chosen, only their categories' events stay (a filter's id is its event's).
        if (!selected.isEmpty()) events.removeIf(event -> !selected.contains(new BaseFilterVO(event.tag, Integer.parseInt(event.id))));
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

    /**
     * The event of the category at index; its id, the index plus 1, is the one the details screen
     * is opened with. The texts are made here, as the data source has no server behind it.
     */
    public EventVO createEvent(int index) {
        EventVO event = new EventVO();
        event.id = String.valueOf(index + 1);
        event.tag = categories[index];
        event.title = categories[index] + " engineers' meetup";
        event.date = (index + 1) + " March";
        event.time = "9:00 AM - 12:00 PM";
        event.location = "Engineers' Hall";
        event.description = "Talks and questions for " + categories[index] + " engineers, with news of the field.";
        return event;
    }
}
