package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Stand-in for Compose's AndroidComposeViewAccessibilityDelegateCompat: its view and its two
 * merged lambdas, onSendAccessibilityEvent (kind 0) and scheduleScrollEventIfNeededLambda (kind 1).
 */
public class AndroidComposeViewAccessibilityDelegateCompat {
    public final OwnerView view;
    public final ViewCallbackAdapter onSendAccessibilityEvent = new ViewCallbackAdapter(this, (byte) 0);
    public final ViewCallbackAdapter scheduleScrollEventIfNeededLambda = new ViewCallbackAdapter(this, (byte) 1);

    public AndroidComposeViewAccessibilityDelegateCompat(OwnerView view) {
        this.view = view;
    }

    /** Sends an event for the view through its parent; false when the parent refused it. */
    public boolean sendEvent(AccessibilityEvent event) {
        return (Boolean) onSendAccessibilityEvent.invoke(event);
    }

    /** Stand-in for AndroidComposeView: a view with a snapshot observer. */
    public static class OwnerView extends View {
        private final OwnerSnapshotObserver snapshotObserver = new OwnerSnapshotObserver();

        public OwnerView(Context context) {
            super(context);
        }

        public OwnerSnapshotObserver getSnapshotObserver() {
            return snapshotObserver;
        }
    }
}
