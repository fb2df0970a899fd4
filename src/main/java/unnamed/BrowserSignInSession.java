/*
 * Subclass that hands its binder, message and handler byte unchanged to BinderSessionBase.
 */
package unnamed;

import android.os.IBinder;

public final class BrowserSignInSession extends BinderSessionBase {

    public BrowserSignInSession(IBinder binder, String message, byte handler) {
        super(binder, message, handler);
    }
}
