package unnamed;

import android.net.ConnectivityManager;

/** Stand-in for WorkManager's NetworkRequestConstraintController (API 28+): held back with no active network. */
public final class NetworkCallbackController implements Controller {
    private final ConnectivityManager connectivityManager;

    public NetworkCallbackController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}
