package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * kind 0 forwards an accessibility event. Any other kind handles a ScrollObservationScope entity.
 */
public final class ViewCallbackAdapter implements Function1<Object, Object> {
    public final byte kind;
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public ViewCallbackAdapter(AndroidComposeViewAccessibilityDelegateCompat delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        AndroidComposeViewAccessibilityDelegateCompat delegate = this.delegate;
        switch (kind) {
            case 0:
                AccessibilityEvent event = (AccessibilityEvent) obj;
                View container = delegate.view;
                // Returns whether the parent of delegate.view accepted the event on behalf of that
                // view.
                return Boolean.valueOf(container.getParent().requestSendAccessibilityEvent(container, event));
            default:
                ScrollObservationScope drawEntity = (ScrollObservationScope) obj;
                // Runs only for an entity that is still in its own allScopes collection. Either way the
                // call returns Unit.INSTANCE.
                if (drawEntity.allScopes.contains(drawEntity)) {
                    OwnerSnapshotObserver observer = delegate.view.getSnapshotObserver();
                    ViewCallbackAdapter callback = delegate.scheduleScrollEventIfNeededLambda;
                    ScrollEventLambda block = new ScrollEventLambda(drawEntity, delegate, (byte) 2);
                    observer.observer.observeReads(drawEntity, callback, block);
                }
                return Unit.INSTANCE;
        }
    }
}
