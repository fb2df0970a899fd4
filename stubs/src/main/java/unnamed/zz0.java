package unnamed;

/** Stand-in: the composer under its minified name and member names (see UiComposer). */
public class zz0 extends Composer {
    public long T;
    public boolean S;

    @Override
    protected void sync() {
        super.sync();
        T = compoundKeyHash;
        S = inserting;
    }

    public boolean N(int force, boolean parametersChanged) {
        return shouldExecute(force, parametersChanged);
    }

    public void Q() {
        skipToGroupEnd();
    }

    public void V(int key) {
        startReplaceGroup(key);
    }

    public void p(boolean isNode) {
        end(isNode);
    }

    public Object K() {
        return rememberedValue();
    }

    public void f0(Object value) {
        updateRememberedValue(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public boolean g(boolean value) {
        return changed(value);
    }

    public LocalMap l() {
        return currentCompositionLocalMap();
    }

    public void Y() {
        startReusableNode();
    }

    public void k() {
        createNode();
    }

    public void i0() {
        useNode();
    }

    public Object j(qj0 key) {
        return consume(key);
    }
}
