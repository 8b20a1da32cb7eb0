/*
 * Both methods set the value with setValue, so they must be called on the main thread; observers
 * then see it.
 */
package app.common;

import androidx.lifecycle.MutableLiveData;

/**
 * The live value through which a repository hands loaded data to the screen that observes it.
 */
public class DataCallback<T> extends MutableLiveData<T> {

    public void onData(T data) {
        setValue(data);
    }

    public void onResult(T result) {
        setValue(result);
    }
}
