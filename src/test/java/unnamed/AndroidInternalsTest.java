/*
 * Robolectric tests for an upload-batches callback stub reached through a session proxy, and for
 * MultiHelper's Android roles. The callback must run only when transaction 2 arrives through a
 * session whose descriptor matches the stub's. MultiHelper is then checked for per-app preference
 * files, for an open-files limit check whose cached answer is driven by the static CacheDirectory
 * fields, and for drawing an icon into a composed canvas node.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 12: the measurement and sign-in binder pieces and MultiHelper's Android roles. */
@RunWith(RobolectricTestRunner.class)
public class AndroidInternalsTest {
    @Test
    public void uploadCallbackRunsOnTransactionTwoOnlyThroughASessionProxy() throws Exception {
        // A one-element array lets the lambda count callback runs while staying effectively final.
        int[] runs = {0};
        UploadBatchesCallbackStub stub = new UploadBatchesCallbackStub(null, () -> runs[0]++);
        BrowserSignInSession session = new BrowserSignInSession(stub,
                "com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback", (byte) 0);
        session.transact(2, session.obtainData()).recycle();
        assertEquals(1, runs[0]);
        // Transaction 1 through the session, and code 3 sent straight to the stub, both leave the
        // count at 1; code 3 is refused with false.
        session.transact(1, session.obtainData()).recycle();
        assertFalse(stub.onTransact(3, Parcel.obtain(), Parcel.obtain()));
        assertEquals(1, runs[0]);
        // The same stub behind a different descriptor makes the transaction throw
        // SecurityException before the callback can run.
        BrowserSignInSession wrong = new BrowserSignInSession(stub, "other.IService", (byte) 0);
        assertThrows(SecurityException.class, () -> wrong.transact(2, wrong.obtainData()));
        assertEquals(1, runs[0]);
    }

    @Test
    public void multiHelperAndroidRoles() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences store = MultiHelper.browserSignInSessionPrefs(context, "app1");
        assertSame(context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore.app1", 0), store);
        store.edit().putString("session", "s").putInt("n", 2).commit();
        SharedPreferences other = MultiHelper.browserSignInSessionPrefs(context, "app2");
        other.edit().putString("session", "t").commit();
        // Clearing the app1 store removes every key there but leaves the app2 file untouched.
        MultiHelper.clearPreferences(store);
        assertTrue(store.getAll().isEmpty());
        assertEquals("t", other.getString("session", null));

        MultiHelper h = MultiHelper.KIND_5;
        // Setting checkCount to 30 makes the next call measure again instead of reusing the cached
        // answer.
        CacheDirectory.checkCount = 30;
        assertTrue(h.isCacheUnderLimit()); // a test process has far fewer than 800 open files
        // Only the cached flag changes and checkCount is not reset, so the next call returns the
        // cached false.
        CacheDirectory.underLimit = false;
        assertFalse(h.isCacheUnderLimit()); // kept until the 30th call or 30 s later
        CacheDirectory.checkCount = 30;
        assertTrue(h.isCacheUnderLimit());

        ColorDrawable icon = new ColorDrawable(Color.RED);
        Composer ui = Composer.setContent((composer, changed) -> {
            h.DrawIconContent(icon, (Composer) composer, 0);
            return kotlin.Unit.INSTANCE;
        });
        try {
            UiNode canvas = ui.root().children.get(0);
            assertEquals("canvas", canvas.kind);
            // The canvas modifier holds a 40-unit size first, then an element whose first value
            // wraps the drawn icon itself.
            List<UiModifier> elements = canvas.modifier.elements();
            assertEquals("size(40.0)", elements.get(0).toString());
            assertSame(icon, ((DrawableLambda) ((ModifierElement) elements.get(1)).values[0]).drawable);
        } finally {
            ui.dispose();
        }
    }
}
