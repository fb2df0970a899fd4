/*
 * A shared supplier whose get returns the ProvidedValue made in its constructor. The holder lambda
 * captures that value, so every call on one provider returns the same object.
 */
package unnamed;

import java.util.function.Supplier;

public final class ThemeProvider implements Supplier {
    public static final ThemeProvider instance;
    public final ValueHolder holder;

    static {
        instance = new ThemeProvider();
    }

    public ThemeProvider() {
        ProvidedValue value = new ProvidedValue();
        this.holder = () -> value;
    }

    @Override
    public final Object get() {
        return (ProvidedValue) this.holder.getValue();
    }
}
