/*
 * Stand-in for Play services' Task (not served): the called members only. The Firebase stand-ins
 * finish their work at once, so every task is already complete and listeners run when added.
 */
package com.google.android.gms.tasks;

public class Task<T> {

    private final T result;

    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> completed(T result) {
        return new Task<>(result, null);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs the listener at once on this thread; Play services posts it to the main thread.
        listener.onComplete(this);
        return this;
    }
}
