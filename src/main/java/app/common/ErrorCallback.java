/*
 * Results go out through postValue, so several posted before the main thread runs collapse into
 * the last one for observers.
 */
package app.common;

import androidx.lifecycle.MutableLiveData;

/**
 * The live value through which a repository hands a result or an error to the screen that
 * observes it.
 */
public class ErrorCallback<T> extends MutableLiveData<T> {

    /**
     * Posted, so a result given while a click handler runs reaches the screen after the handler
     * is done (and has shown its wait dialog); callable from any thread.
     */
    public void onResult(T result) {
        postValue(result);
    }
}
