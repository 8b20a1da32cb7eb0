package app.common;

import androidx.lifecycle.MutableLiveData;

/**
 * The live value through which a repository hands a result or an error to the screen that
 * observes it.
 */
public class ErrorCallback<T> extends MutableLiveData<T> {

    public void onResult(T result) {
        setValue(result);
    }
}
