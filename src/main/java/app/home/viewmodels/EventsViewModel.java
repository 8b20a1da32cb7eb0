package app.home.viewmodels;

import com.braveza.vos.ErrorVO;
import com.braveza.vos.EventVO;
import com.braveza.vos.base.BaseFilterVO;
import com.braveza.vos.base.BaseVO;

import app.account.EventDataSource;
import app.common.ErrorCallback;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Event list, single event and filter state, loaded through the shared EventDataSource instance.
 * reset, release and clearDisposables do nothing.
 */
public class EventsViewModel extends BaseViewModel {
    public MutableLiveData<List<EventVO>> items = new MutableLiveData<>();
    public MutableLiveData<List<BaseFilterVO>> filters = new MutableLiveData<>();
    public MutableLiveData<EventVO> event = new MutableLiveData<>();
    public ErrorCallback<ErrorVO> loadError = new ErrorCallback<>();
    public ErrorCallback<ErrorVO> filterError = new ErrorCallback<>();
    /** The chosen filters; the list shows only their categories' events, all with none chosen. */
    public List<BaseFilterVO> selectedFilters = new ArrayList<>();

    public void reset() {
    }

    public ErrorCallback<ErrorVO> getFilterError() {
        return this.filterError;
    }

    public ErrorCallback<ErrorVO> getLoadError() {
        return this.loadError;
    }

    public void loadEvent(String id) {
        // Create the shared data source on first use
        if (EventDataSource.instance == null) {
            EventDataSource.instance = new EventDataSource();
        }
        EventDataSource.instance.loadEvent(id, this.event);
    }

    public MutableLiveData<EventVO> getEvent() {
        return event;
    }

    public MutableLiveData<List<EventVO>> getItems() {
        return this.items;
    }

    public MutableLiveData<List<BaseFilterVO>> getFilters() {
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
        EventDataSource.instance.loadEventList(items, selectedFilters);
    }

    public void release() {
    }

    /**
     * Loads one page of the event list together with the filter chips.
     */
    public void loadPage(int page) {
        loadEvents(page);
        EventDataSource.instance.loadFilters(filters);
    }

    /**
     * Lists the events again for the chosen filters; the chips stay as they are.
     */
    public void loadFilters(List<BaseFilterVO> selected) {
        selectedFilters = selected;
        loadEvents(1);
    }
}
