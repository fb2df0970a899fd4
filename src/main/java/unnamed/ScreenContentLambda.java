/*
 * Kotlin Lambda subclass whose constructor passes its byte to the Lambda constructor as the arity.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ScreenContentLambda extends Lambda<Object> {

    public ScreenContentLambda(byte b) {
        super(b);
    }
}
