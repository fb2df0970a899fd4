/*
 * Collects drawing commands as node objects in one ArrayList. Each path method appends one node,
 * so call order decides node order, and get wraps the list in a NodeList. One constructor instead
 * fills the list with controllers built from a Trackers bundle, picked by platform API level.
 * Every method works on the same public list.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Supplier;

public class VectorPathBuilder implements Supplier {
    /**
     * Holds path nodes or, for the Trackers constructor, controllers. This class only ever appends
     * to it.
     */
    public final ArrayList nodes;

    /**
     * Controllers are added in a fixed order: primary tracker, receiver tracker, secondary
     * tracker, then the network controllers chosen below. A null trackers argument throws at once.
     */
    public VectorPathBuilder(Trackers trackers) {
        Objects.requireNonNull(trackers);
        String tag = LogTags.tag;
        ValueTracker primaryTracker = trackers.primaryTracker;
        NetworkTracker networkTracker = trackers.networkTracker;
        TrackerController primaryController = new TrackerController(primaryTracker, (byte) 0);
        BroadcastTracker receiverTracker = trackers.receiverTracker;
        TrackerController receiverController = new TrackerController(receiverTracker, (byte) 1);
        ValueTracker secondaryTracker = trackers.secondaryTracker;
        ArrayList list = CoreUtils.mutableListOf(new Controller[]{primaryController, receiverController, new TrackerController(secondaryTracker, (byte) 4)});

        // From API level 28, a single controller wraps the connectivity system service. A missing
        // service throws NullPointerException instead of falling back to the older path.
        if (Build.VERSION.SDK_INT >= 28) {
            Object systemService = trackers.context.getSystemService("connectivity");
            Objects.requireNonNull(systemService);
            ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
            list.add(new NetworkCallbackController(connectivityManager));
        } else {
            // Below API level 28, four controllers share the network tracker, which must be
            // non-null here. On newer levels that tracker is not used.
            list.addAll(CoreUtils.listOf(new ConstraintController[]{new TrackerController(Objects.requireNonNull(networkTracker), (byte) 2), new TrackerController(networkTracker, (byte) 3), new NetworkStateController(networkTracker), new NetworkChangeController(networkTracker)}));
        }
        this.nodes = list;
    }

    public VectorPathBuilder(ArrayList nodes) {
        this.nodes = nodes;
    }

    /**
     * Byte value 2 gives a list with default capacity, and any other value reserves room for 32
     * nodes.
     */
    public VectorPathBuilder(byte b) {
        switch (b) {
            case 2:
                this.nodes = new ArrayList();
                return;
            default:
                this.nodes = new ArrayList(32);
                return;
        }
    }

    public void lineTo(float f, float f2) {
        ArrayList arrayList = this.nodes;
        arrayList.add(new LineNode(f, f2));
    }

    public void curveTo(float f, float f2, float f3, float f4, float f5, float f6) {
        ArrayList arrayList = this.nodes;
        arrayList.add(new CurveNode(f, f2, f3, f4, f5, f6));
    }

    /**
     * Relative commands store their arguments as given, as their own node types; nothing is
     * converted to absolute coordinates here.
     */
    public void relativeCurveTo(float f, float f2, float f3, float f4, float f5, float f6) {
        ArrayList arrayList = this.nodes;
        arrayList.add(new RelativeCurveNode(f, f2, f3, f4, f5, f6));
    }

    public void reflectiveCurveTo(float f, float f2, float f3, float f4) {
        ArrayList arrayList = this.nodes;
        arrayList.add(new ReflectiveCurveNode(f, f2, f3, f4));
    }

    public void relativeReflectiveCurveTo(float f, float f2, float f3, float f4) {
        ArrayList arrayList = this.nodes;
        arrayList.add(new RelativeReflectiveCurveNode(f, f2, f3, f4));
    }

    public void horizontalLineTo(float f) {
        ArrayList arrayList = this.nodes;
        arrayList.add(new HorizontalLineNode(f));
    }

    public void relativeHorizontalLineTo(float f) {
        ArrayList arrayList = this.nodes;
        arrayList.add(new RelativeHorizontalLineNode(f));
    }

    public void verticalLineTo(float f) {
        ArrayList arrayList = this.nodes;
        arrayList.add(new VerticalLineNode(f));
    }

    public void relativeVerticalLineTo(float f) {
        ArrayList arrayList = this.nodes;
        arrayList.add(new RelativeVerticalLineNode(f));
    }

    /**
     * Every close appends the shared CloseNode.INSTANCE, so several closes add the same object
     * several times.
     */
    public void close() {
        this.nodes.add(CloseNode.INSTANCE);
    }

    public void moveTo(float f, float f2) {
        ArrayList arrayList = this.nodes;
        arrayList.add(new MoveNode(f, f2));
    }

    public void relativeLineTo(float f, float f2) {
        ArrayList arrayList = this.nodes;
        arrayList.add(new RelativeLineNode(f, f2));
    }

    /**
     * Each call builds a new NodeList from the nodes collected so far.
     */
    @Override
    public Object get() {
        Object defaults = SharedDefaults.instance;
        return new NodeList(this.nodes);
    }
}
