package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * kind 0 forwards an accessibility event. Any other kind handles an m03 entity.
 */
public final class ViewCallbackAdapter implements oy0 {
    public final byte kind;
    public final r6 delegate;

    public ViewCallbackAdapter(r6 delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        r6 delegate = this.delegate;
        switch (kind) {
            case 0:
                AccessibilityEvent event = (AccessibilityEvent) obj;
                View container = delegate.d;
                // Returns whether the parent of delegate.d accepted the event on behalf of that
                // view.
                return Boolean.valueOf(container.getParent().requestSendAccessibilityEvent(container, event));
            default:
                m03 drawEntity = (m03) obj;
                // Runs only for an entity that is still in its own b collection. Either way the
                // call returns zq3.a.
                if (drawEntity.b.contains(drawEntity)) {
                    jc2 observer = delegate.d.getSnapshotObserver();
                    ViewCallbackAdapter callback = delegate.a0;
                    u3 block = new u3(drawEntity, delegate, (byte) 2);
                    observer.a.c(drawEntity, callback, block);
                }
                return zq3.a;
        }
    }
}
