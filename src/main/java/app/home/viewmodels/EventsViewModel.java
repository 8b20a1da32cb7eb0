package app.home.viewmodels;

import com.braveza.vos.ErrorVO;
import com.braveza.vos.EventVO;
import com.braveza.vos.base.BaseFilterVO;
import com.braveza.vos.base.BaseVO;

import app.account.EventDataSource;
import app.common.ErrorCallback;

import e.q.r_2;

import java.util.List;

/**
 * Event list, single event and filter state, loaded through the shared EventDataSource instance.
 * reset, release and clearDisposables do nothing.
 */
public class EventsViewModel extends BaseViewModel {
    public r_2<List<BaseVO>> items = new r_2<>();
    public r_2<List<BaseFilterVO>> filters = new r_2<>();
    public r_2<EventVO> event = new r_2<>();
    public ErrorCallback<ErrorVO> loadError = new ErrorCallback<>();
    public ErrorCallback<ErrorVO> filterError = new ErrorCallback<>();

    public void reset() {
    }

    public ErrorCallback<ErrorVO> getFilterError() {
        return this.filterError;
    }

    public ErrorCallback<ErrorVO> getLoadError() {
        return this.loadError;
    }

    public void loadEvent(String slug) {
        // Create the shared data source on first use
        if (EventDataSource.instance == null) {
            EventDataSource.instance = new EventDataSource();
        }
        EventDataSource.instance.loadEvent(this.event);
    }

    public r_2<EventVO> getEvent() {
        return event;
    }

    public r_2<List<BaseVO>> getItems() {
        return this.items;
    }

    public r_2<List<BaseFilterVO>> getFilters() {
        return this.filters;
    }

    @Override
    public void clearDisposables() {
    }

    /**
     * This creates the same shared instance as loadEvent, so whichever method runs first creates
     * it and the other reuses it.
     */
    public void loadEvents(int type) {
        if (EventDataSource.instance == null) {
            EventDataSource.instance = new EventDataSource();
        }
        EventDataSource.instance.loadEventList(items);
    }

    public void release() {
    }
}
