package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the Compose runtime's composer (ComposerImpl): a recording composer with no
 * renderer. Remembered values are kept per group key path across recompositions; the nodes that a
 * composition emits form a tree of UiNode; a write to any MutableValue schedules a recomposition
 * of the root. render() prints what the screen shows and click/type/toggle act on a node found by
 * its label.
 */
public class Composer {
    static final List<Composer> ACTIVE = new ArrayList<>();

    public long compoundKeyHash;
    public boolean inserting;

    private final Map<String, List<Object>> slots = new HashMap<>();
    private final Deque<Group> groups = new ArrayDeque<>();
    private final Deque<UiNode> nodes = new ArrayDeque<>();
    private Function2<Object, Object, Object> content;
    private UiNode root = new UiNode("root");
    private boolean recomposePending;
    private int lastSlot = -1;
    /** Nodes each group emitted in its last run, re-attached when the group skips. */
    private final Map<String, List<UiNode>> emitted = new HashMap<>();
    private boolean skipping;

    private static final class Group {
        final String path;
        final Map<Integer, Integer> childKeys = new HashMap<>();
        int slot;
        UiNode parent;
        int firstChild;

        Group(String path) {
            this.path = path;
        }
    }

    /** Starts composing the content (a composable lambda taking composer and changed flags). */
    public static Composer setContent(Function2<Object, Object, Object> content) {
        Composer composer = new Composer();
        composer.content = content;
        synchronized (ACTIVE) {
            ACTIVE.add(composer);
        }
        composer.recompose();
        return composer;
    }

    /** Stops recomposing this content. */
    public void dispose() {
        synchronized (ACTIVE) {
            ACTIVE.remove(this);
        }
    }

    /** Called by every state write: each active root recomposes once on the main thread. */
    static void scheduleRecompose() {
        List<Composer> active;
        synchronized (ACTIVE) {
            active = new ArrayList<>(ACTIVE);
        }
        for (Composer composer : active) {
            synchronized (composer) {
                if (composer.recomposePending) {
                    continue;
                }
                composer.recomposePending = true;
            }
            // Any write recomposes every active root in full in this stub, unlike Compose, which
            // invalidates only the scopes that read the written state.
            new Handler(Looper.getMainLooper()).post(composer::recompose);
        }
    }

    /** Composes the whole content again from the root, keeping remembered values. */
    public void recompose() {
        synchronized (this) {
            recomposePending = false;
        }
        groups.clear();
        nodes.clear();
        root = new UiNode("root");
        nodes.push(root);
        groups.push(new Group(""));
        compoundKeyHash = 0;
        if (content != null) {
            content.invoke(this, 0);
        }
        groups.clear();
        nodes.clear();
    }

    /**
     * Recomposes as Compose does when no state changed: a group whose parameters are all
     * unchanged skips and keeps the nodes it emitted last time.
     */
    public void recomposeUnchanged() {
        skipping = true;
        try {
            recompose();
        } finally {
            skipping = false;
        }
    }

    public UiNode root() {
        return root;
    }

    // ---- groups and skipping ----

    private void startGroup(int key) {
        Group parent = groups.peek();
        int occurrence = parent.childKeys.merge(key, 1, Integer::sum);
        String path = parent.path + "/" + key + "#" + occurrence;
        Group group = new Group(path);
        group.parent = nodes.peek();
        group.firstChild = group.parent == null ? 0 : group.parent.children.size();
        groups.push(group);
        compoundKeyHash = path.hashCode();
        inserting = !slots.containsKey(path);
    }

    private void closeGroup() {
        if (groups.size() > 1) {
            Group group = groups.pop();
            if (group.parent != null && group.parent == nodes.peek()) {
                List<UiNode> children = group.parent.children;
                emitted.put(group.path, new ArrayList<>(children.subList(group.firstChild, children.size())));
            }
        }
        compoundKeyHash = groups.peek().path.hashCode();
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void startRestartGroup(int key) {
        startGroup(key);
    }

    public ScopeUpdate endRestartGroup() {
        closeGroup();
        // Never null in this stub, so callers always store their restart lambda; Compose's
        // endRestartGroup returns null when the group needs no restart scope.
        return new ScopeUpdate();
    }

    /**
     * Compose's rule: a body runs when its parameters changed or the composer is not skipping. A
     * state write recomposes everything (nothing skips); only recomposeUnchanged skips.
     */
    public boolean shouldExecute(int force, boolean parametersChanged) {
        return parametersChanged || !isSkipping();
    }

    public boolean isSkipping() {
        return skipping && !inserting;
    }

    public void skipToGroupEnd() {
        List<UiNode> kept = emitted.get(groups.peek().path);
        if (kept != null) {
            nodes.peek().children.addAll(kept);
        }
    }

    /** Ends a node (true) or a replace group (false). */
    public void end(boolean isNode) {
        if (isNode) {
            if (nodes.size() > 1) {
                nodes.pop();
            }
        } else {
            closeGroup();
        }
    }

    // ---- slots ----

    private List<Object> slotList() {
        return slots.computeIfAbsent(groups.peek().path, path -> new ArrayList<>());
    }

    private Object nextSlot() {
        Group group = groups.peek();
        List<Object> list = slotList();
        lastSlot = group.slot++;
        return lastSlot < list.size() ? list.get(lastSlot) : ComposerConstants.EMPTY;
    }

    private void writeSlot(Object value) {
        List<Object> list = slotList();
        while (list.size() <= lastSlot) {
            list.add(ComposerConstants.EMPTY);
        }
        list.set(lastSlot, value);
    }

    public Object rememberedValue() {
        return nextSlot();
    }

    public void updateRememberedValue(Object value) {
        writeSlot(value);
    }

    public boolean changed(Object value) {
        Object previous = nextSlot();
        writeSlot(value);
        return previous == ComposerConstants.EMPTY || !Objects.equals(previous, value);
    }

    public boolean changedInstance(Object value) {
        Object previous = nextSlot();
        writeSlot(value);
        return previous != value;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    // ---- composition locals ----

    public Object consume(CompositionLocalKey key) {
        // Always the local's default in this stub, unlike Compose, which gives the value supplied
        // by the nearest provider above this point.
        return key.defaultValue();
    }

    public LocalMap currentCompositionLocalMap() {
        // A fresh empty map in this stub, whereas Compose returns the locals in scope at this
        // point.
        return new LocalMap.Snapshot(new HashMap<>());
    }

    // ---- nodes ----

    public void startReusableNode() {
    }

    public void createNode() {
        UiNode node = new UiNode("layout");
        nodes.peek().children.add(node);
        nodes.push(node);
    }

    public void useNode() {
        // Builds a new node each time, since every recomposition here starts from an empty root;
        // Compose's useNode takes up the node already in place.
        createNode();
    }

    /** Applies a node setter to the node being built. */
    public void apply(NodeSetter setter, Object value) {
        setter.invoke(nodes.peek(), value);
    }

    /** Emits a leaf node (text, icon, divider, text field, switch...) into the current node. */
    public UiNode emit(String kind, String text, UiModifier modifier) {
        UiNode node = new UiNode(kind);
        node.text = text;
        node.modifier = modifier;
        nodes.peek().children.add(node);
        return node;
    }

    /** Opens a node of the given kind; end(true) closes it. */
    public UiNode startNode(String kind, UiModifier modifier) {
        UiNode node = emit(kind, null, modifier);
        nodes.push(node);
        return node;
    }

    // ---- what the screen shows, and acting on it ----

    public String render() {
        StringBuilder out = new StringBuilder();
        for (UiNode child : root.children) {
            child.render(out, 0);
        }
        return out.toString();
    }

    public UiNode find(String label) {
        return root.find(label);
    }

    public void click(String label) {
        UiNode node = require(label);
        for (UiNode at = node; at != null; at = root.parentOf(at)) {
            Clickable clickable = Clickable.of(at.modifier);
            if (clickable != null) {
                if (clickable.enabled) {
                    ((Function0<?>) clickable.onClick).invoke();
                }
                return;
            }
            if (at.onClick != null) {
                if (at.enabled) {
                    ((Function0<?>) at.onClick).invoke();
                }
                return;
            }
        }
        throw new IllegalStateException("nothing clickable at " + label);
    }

    @SuppressWarnings("unchecked")
    public void type(String label, String text) {
        UiNode node = require(label);
        ((Function1<Object, Object>) node.onValueChange).invoke(text);
    }

    @SuppressWarnings("unchecked")
    public void toggle(String label) {
        UiNode node = require(label);
        UiNode toggle = node.onValueChange != null ? node : node.find(n -> n.onValueChange != null && "switch".equals(n.kind));
        if (toggle == null) {
            UiNode parent = root.parentOf(node);
            toggle = parent == null ? null : parent.find(n -> "switch".equals(n.kind));
        }
        ((Function1<Object, Object>) toggle.onValueChange).invoke(!Boolean.TRUE.equals(toggle.value));
    }

    private UiNode require(String label) {
        UiNode node = find(label);
        if (node == null) {
            throw new IllegalStateException("no node labelled " + label + " in\n" + render());
        }
        return node;
    }
}
