/*
 * Reports whether the system has a connected active network, treating a missing
 * ConnectivityManager or no active network as offline.
 */
package app.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The one network check of the screens (also asked for as NetworkUtils.isNetworkConnected).
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Connectivity, not the mere presence of a network, decides the result.
        return info != null && info.isConnected();
    }
}
