package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Stand-in for a Compose draw lambda (kind 0): draws an Android Drawable over the whole canvas it is given. */
public final class DrawableLambda implements Function1Block {
    public final Drawable drawable;
    public final byte kind;

    public DrawableLambda(Drawable drawable, byte kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (scope instanceof Canvas) {
            Canvas canvas = (Canvas) scope;
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return kotlin.Unit.INSTANCE;
    }
}
