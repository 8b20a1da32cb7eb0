/*
 * Stand-in for Play services' task listener (not served): the called members only.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
