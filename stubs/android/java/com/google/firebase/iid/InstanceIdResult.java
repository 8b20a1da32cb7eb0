/*
 * Stand-in for Firebase Instance ID's result (not served): the called members only.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
