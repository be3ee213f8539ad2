/*
 * Checks whether any network known to the ConnectivityManager of the given Activity is in the
 * CONNECTED state. When none is, it posts a short "No Internet Connection" toast to the main
 * thread and returns false.
 */
package free.lucky.apps.gif.merrychristmas.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.Toast;

public class NetworkChecker {

    private Activity activity;

    public NetworkChecker(Activity activity) {
        this.activity = activity;
    }

    public boolean isConnected() {

        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
            if (netInfo != null) {
                // Returns at the first connected entry, so no toast is shown in that case.
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            // Posting through a Handler on the main looper lets the toast appear even when
            // isConnected runs off the main thread.
            new Handler(activity.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });

        }
        // Also reached when there is no ConnectivityManager, in which case no toast is posted.
        return false;
    }

}
