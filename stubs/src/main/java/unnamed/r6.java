package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Stand-in for Compose's AndroidComposeViewAccessibilityDelegateCompat: its view (d) and its two
 * merged lambdas, onSendAccessibilityEvent (kind 0) and scheduleScrollEventIfNeeded (a0, kind 1).
 */
public class r6 {
    public final OwnerView d;
    public final ViewCallbackAdapter onSendAccessibilityEvent = new ViewCallbackAdapter(this, (byte) 0);
    public final ViewCallbackAdapter a0 = new ViewCallbackAdapter(this, (byte) 1);

    public r6(OwnerView view) {
        this.d = view;
    }

    /** Sends an event for the view through its parent; false when the parent refused it. */
    public boolean sendEvent(AccessibilityEvent event) {
        return (Boolean) onSendAccessibilityEvent.invoke(event);
    }

    /** Stand-in for AndroidComposeView: a view with a snapshot observer. */
    public static class OwnerView extends View {
        private final jc2 snapshotObserver = new jc2();

        public OwnerView(Context context) {
            super(context);
        }

        public jc2 getSnapshotObserver() {
            return snapshotObserver;
        }
    }
}
