package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a merged Function0 of the minified build, by tag: 19 gives the default minimum
 * touch size (48dp, Presets.defaultAdapter's default); 28 makes Codecs.defaultCodec, the UTF-8
 * charset.
 */
public final class DefaultValueLambda implements Function0<Object> {
    public final byte tag;

    public DefaultValueLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        if (tag == 28) {
            return java.nio.charset.StandardCharsets.UTF_8;
        }
        return 48.0F;
    }
}
