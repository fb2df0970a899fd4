/*
 * Declares the callbacks a handler for the auth-domain lookup must supply: status error reporting,
 * intent parameter building, redirect handling, connection opening, context access and domain
 * resolution.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;

import java.net.HttpURLConnection;
import java.net.URL;

public interface FirebaseAuthHandler {
  /**
   * A shared Logger tagged FirebaseAuth with the handler name as its prefix, usable by every
   * implementation.
   */
  public static final Logger LOG = new Logger("FirebaseAuth", new String[]{"GetAuthDomainTaskResponseHandler"});

  abstract void onStatusError(Status status);

  public abstract Uri.Builder appendIntentParams(Intent intent, String first, String second);

  public abstract void handleRedirect(Uri uri, String value, AuthRedirectReceiver handler);

  public abstract HttpURLConnection openConnection(URL url);

  public abstract Context getContext();

  public abstract String resolveDomain(String value);
}
