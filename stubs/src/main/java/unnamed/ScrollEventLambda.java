package unnamed;

import android.view.accessibility.AccessibilityEvent;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a merged lambda of the accessibility delegate; kind 2 is the block of
 * scheduleScrollEventIfNeeded: when the scroll value moved since the last report, it sends a
 * TYPE_VIEW_SCROLLED event, then remembers the value.
 */
public final class ScrollEventLambda implements Function0<Object> {
    private final ScrollObservationScope scope;
    private final AndroidComposeViewAccessibilityDelegateCompat delegate;
    public final byte kind;

    public ScrollEventLambda(ScrollObservationScope scope, AndroidComposeViewAccessibilityDelegateCompat delegate, byte kind) {
        this.scope = scope;
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Runs the scroll block whatever kind holds, while the merged lambda chooses its block by
        // kind.
        float value = scope.scrollValue.invoke();
        Float old = scope.oldValue;
        if (old != null && old != value) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_SCROLLED);
            event.setScrollY((int) value);
            event.setScrollDeltaY((int) (value - old));
            delegate.sendEvent(event);
        }
        scope.oldValue = value;
        return kotlin.Unit.INSTANCE;
    }
}
