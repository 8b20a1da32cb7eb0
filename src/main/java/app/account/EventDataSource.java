package app.account;

import com.braveza.vos.EventVO;

import e.q.r_2;

import java.util.ArrayList;
import java.util.List;

public class EventDataSource extends BaseApiRepository {
    public static EventDataSource instance;

    public String[] categories = new String[] {
            "Civil", "Mech", "IT", "Textile", "EP", "EC", "Mechatronic", "Chemical", "Archi"
    };

    /**
     * Delivers one new EventVO synchronously.
     */
    public void loadEvent(r_2<EventVO> callback) {
        callback.a(new EventVO());
    }

    public void loadEventList(r_2<List<EventVO>> callback) {
        List<EventVO> events = new ArrayList<>();
        // Only the category count is used, giving nine placeholder events.
        for(String category: categories) events.add(new EventVO());
        callback.a(events);
    }
}
