/*
 * Builds the app-wide objects once, in a fixed order, and exposes them as public final fields. The
 * coroutine scope is created first because the auth state flow and Repository both run in it. The
 * Room database comes before Repository and SyncManager, which each take its payment DAO.
 * AuthRepository is wired field by field: auth is enabled only when a FirebaseApp already exists,
 * and its state is either a fixed signed-out flow or a live combination of auth-change callbacks
 * with a manual trigger.
 */
package unnamed;

import android.util.Log;

import androidx.room.Room;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import id.my.tampi.TampiApp;
import id.my.tampi.data.db.TampiDatabase;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.MediaType;

public final class AppContainer {
  public final Repository repository;
  public final SessionStore sessionStore;
  public final TampiDatabase database;
  public final SyncManager syncManager;
  public final HttpClientHolder httpClientHolder;
  public final Notifier notifier;
  public final CoroutineScope scope;
  public final AuthRepository authState;

  static {
    // Reads the shared media type so its holder is initialized together with this class.
    MediaType mediaType = HttpClientHolder.MEDIA_TYPE;
  }

  public AppContainer(TampiApp app) {
    super();
    // A supervisor job keeps one failing child coroutine from cancelling the rest of the scope,
    // and the scope's work runs on the IO dispatcher.
    CompletableJob job = SupervisorKt.SupervisorJob(null);
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));

    this.database = (TampiDatabase)Room.databaseBuilder(app, TampiDatabase.class, "tampi.db").build();

    this.sessionStore = new SessionStore(app);

    AuthRepository authRepository = new AuthRepository();

    authRepository.appContext = app;

    ArrayList apps;
    // The app list is copied while holding the FirebaseApp class lock, so the emptiness check
    // below works on a stable snapshot.
    synchronized (FirebaseApp.class) {
      apps = new ArrayList(FirebaseApp.getApps(app));
    }

    boolean empty = apps.isEmpty();
    // When no FirebaseApp is initialized, auth is marked disabled and the auth field below stays
    // null.
    authRepository.enabled = !empty;

    FirebaseAuth firebaseAuth;
    if(!empty) {
      firebaseAuth = FirebaseAuth.getInstance();

      Preconditions.checkNotEmpty("auth.sample.example");

      try {
        firebaseAuth.setCustomAuthDomain(new URI("http://auth.sample.example").getHost());
      } catch(URISyntaxException e) {
        // Priority 4 is Log.INFO, so the parse failure is logged only when that level is enabled
        // for the tag, and construction goes on without a custom domain.
        if(Log.isLoggable("FirebaseAuth", 4)) {
          Log.i("FirebaseAuth", "Error parsing URL: 'auth.sample.example', " + e.getMessage());
        }
      }
    } else {
      firebaseAuth = null;
    }

    authRepository.auth = firebaseAuth;

    // The trigger starts at 0 and is one input of the combine below, so setting a new value on it
    // makes the mapper produce the user again.
    MutableStateFlow trigger = (authRepository.data = StateFlowKt.MutableStateFlow(0));

    StateFlow state;
    if(firebaseAuth == null) {
      state = StateFlowKt.MutableStateFlow(SignedOut.INSTANCE);
    } else {
      Flow changes = FlowKt.callbackFlow((Function2)new AuthStateChanges(authRepository, null, (byte)2));
      CurrentUserMapper mapper = new CurrentUserMapper(authRepository, null, (byte)0);
      // Eager sharing starts collecting at once in the container's scope, and the current user
      // seeds the value so readers see it before the first callback arrives.
      state = FlowKt.stateIn(FlowKt.combine(changes, trigger, (Function3)mapper), this.scope, SharingStarted.Companion.getEagerly(), AuthRepository.Companion.currentAuthUser(firebaseAuth));
    }

    authRepository.state = state;

    this.authState = authRepository;

    this.repository = new Repository(app, this.authState, this.sessionStore, this.database.paymentDao(), this.scope);

    this.notifier = new Notifier(app);

    this.httpClientHolder = new HttpClientHolder();

    // Constructed last because PanelSessionProvider receives this container while the constructor
    // is still running; every other field is already assigned by this point.
    this.syncManager = new SyncManager(this.database.paymentDao(), this.sessionStore, new WallClock((byte)15), new NetworkCheck(app, (byte)9), new PanelSessionProvider(this, (byte)4));
  }

  // The names the view models and PanelPingAction read the same objects under.
  public Repository getPairing() { return repository; }

  public AuthRepository getSession() { return authState; }

  public AuthRepository getAuth() { return authState; }

  public HttpClientHolder getPanelClient() { return httpClientHolder; }
}
