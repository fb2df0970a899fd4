package unnamed;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import id.my.tampi.TampiApp;
import id.my.tampi.data.db.TampiDatabase;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import okhttp3.MediaType;

public final class AppContainer {
  public final Repository repository;
  public final SessionStore sessionStore;
  public final TampiDatabase database;
  public final SyncManager syncManager;
  public final HttpClientHolder httpClientHolder;
  public final Notifier notifier;
  public final x30 scope;
  public final AuthRepository authState;

  static {
    // Reads the shared media type so its holder is initialized together with this class.
    MediaType mediaType = HttpClientHolder.MEDIA_TYPE;
  }

  public AppContainer(TampiApp app) {
    super();
    re3 job = cg1.l();
    sa0 dispatcher = ff0.a;
    this.scope = l11.k(y10.x(job, la0.c));

    this.database = (TampiDatabase)p04.m(app, TampiDatabase.class, "tampi.db").b();

    this.sessionStore = new SessionStore(app);

    AuthRepository authRepository = new AuthRepository();

    authRepository.appContext = app;

    ArrayList apps;
    synchronized (zq0.k) {
      apps = new ArrayList(zq0.l.values());
    }

    boolean empty = apps.isEmpty();
    authRepository.enabled = !empty;

    FirebaseAuth firebaseAuth;
    if(!empty) {
      firebaseAuth = FirebaseAuth.getInstance();

      ox1.o("auth.sample.example");

      try {
        ox1.r(new URI("http://auth.sample.example").getHost());
      } catch(URISyntaxException e) {
        if(Log.isLoggable("FirebaseAuth", 4)) {
          Log.i("FirebaseAuth", "Error parsing URL: 'auth.sample.example', " + e.getMessage());
        }
      }
    } else {
      firebaseAuth = null;
    }

    authRepository.auth = firebaseAuth;

    fb3 trigger = (fb3)(authRepository.data = gb3.a(0));

    Object state;
    if(firebaseAuth == null) {
      state = gb3.a(x3.a);
    } else {
      sq changes = fk4.n(new l(authRepository, null, (byte)2));
      v3 mapper = new v3(authRepository, null, (byte)0);
      state = y10.B(new xt0(changes, trigger, mapper, (byte)0), this.scope, s63.a, AuthRepository.getAuthStateChanges(firebaseAuth));
    }

    authRepository.state = state;

    this.authState = authRepository;

    this.repository = new Repository(app, this.authState, this.sessionStore, this.database.paymentDao(), this.scope);

    this.notifier = new Notifier(app);

    this.httpClientHolder = new HttpClientHolder();

    this.syncManager = new SyncManager(this.database.paymentDao(), this.sessionStore, new kw2((byte)15), new x(app, (byte)9), new i9(this, (byte)4));
  }
}
