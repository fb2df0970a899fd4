/*
 * Robolectric tests of Compose-style internals. They cover value classes with hand-written
 * equality, hashing and toString, and default presets. They also cover vector path building,
 * controller selection by API level, icon paths cached by real screens, companion singleton
 * loading, subcompose layout reuse across recompositions, and accessibility event forwarding.
 * Composer.setContent builds a UiNode tree that tests read through root().children and dispose in
 * finally. Static state such as Build.VERSION.SDK_INT and the ComposeNodes icon caches is changed
 * here, and SDK_INT is restored so later tests see the real value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import id.my.tampi.AppHarness;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ComposeInternalsTest {
    @Test
    public void values() {
        DensityImpl density = new DensityImpl(2.75F, 1.0F);
        // Equality follows Float.equals for each field, so two NaN densities are equal while -0
        // and 0 differ.
        assertEquals(new DensityImpl(2.75F, 1.0F), density);
        assertNotEquals(new DensityImpl(2.75F, 1.5F), density);
        assertEquals(new DensityImpl(Float.NaN, 1F), new DensityImpl(Float.NaN, 1F));
        assertNotEquals(new DensityImpl(-0F, 1F), new DensityImpl(0F, 1F));
        // The hash is 31 times the float bits of density plus the bits of fontScale: 31 ×
        // 0x40300000 + 0x3F800000, reduced mod 2^32, is 89128960.
        assertEquals(89128960, density.hashCode());
        assertEquals("DensityImpl(density=2.75, fontScale=1.0)", density.toString());

        // All-zero insets return the shared EMPTY instance instead of a new object.
        assertSame(ImmutableInsets.EMPTY, ImmutableInsets.of(0, 0, 0, 0));
        ImmutableInsets a = ImmutableInsets.of(1, 2, 3, 4);
        ImmutableInsets b = ImmutableInsets.of(4, 3, 2, 1);
        // max works side by side: left is max(1,4)=4, top max(2,3)=3, right max(3,2)=3 and bottom
        // max(4,1)=4.
        assertEquals("Insets{left=4, top=3, right=3, bottom=4}", ImmutableInsets.max(a, b).toString());
        assertEquals(ImmutableInsets.of(1, 2, 2, 1), ImmutableInsets.min(a, b));
        // A min that comes out all zero is again the EMPTY instance itself.
        assertSame(ImmutableInsets.EMPTY, ImmutableInsets.min(a, ImmutableInsets.EMPTY));
        // The hash folds left, top, right and bottom by 31: ((1·31+2)·31+3)·31+4 = 31810.
        assertEquals(31810, a.hashCode());
        assertEquals(Insets.of(1, 2, 3, 4), a.toPlatformInsets());
        assertEquals(a, ImmutableInsets.fromInsets(Insets.of(1, 2, 3, 4)));
        assertSame(ImmutableInsets.EMPTY, ImmutableInsets.fromInsets(Insets.NONE));

        assertEquals(new InheritedSetting(), new InheritedSetting());
        assertEquals(new InheritedSetting().hashCode(), new InheritedSetting().hashCode());
        assertSame(SecureFlagPolicy.Inherit, new InheritedSetting().mode);
        // The declaration order of RecomposerState is checked exactly, so inserting or moving a
        // constant fails here.
        assertEquals("[Invalid, Cancelled, InitialPending, RecomposePending, Recomposing, ApplyPending, Applied]",
                Arrays.toString(RecomposerState.values()));

        assertSame(SpecPresets.standard, DefaultValues.defaultSpec);
        assertSame(TolerancePresets.standard, DefaultValues.defaultTolerance);
        assertEquals(0, Defaults.defaultValue);
        assertSame(StandardCharsets.UTF_8, Codecs.defaultCodec.getValue());
        assertEquals(48.0F, Presets.defaultAdapter.defaultValue());
        // applyDefaults puts a default element in front of the given modifier, which ends up
        // second in a two-element chain.
        List<UiModifier> chain = ((UiModifier) Presets.applyDefaults(new ExtraModifier())).elements();
        assertEquals(2, chain.size());
        assertTrue(chain.get(1) instanceof ExtraModifier);
        Object provided = ThemeProvider.instance.get();
        assertTrue(provided instanceof ProvidedValue);
        // ThemeProvider hands out the same ProvidedValue on every get.
        assertSame(provided, ThemeProvider.instance.get());
    }

    /**
     * Renders path nodes as command letters followed by comma-joined args, printing whole floats
     * without a fraction. For example, moveTo(1, 2) becomes M1,2, while 3.15 stays as it is.
     */
    private static String path(List<?> nodes) {
        StringBuilder out = new StringBuilder();
        for (Object node : nodes) {
            PathNode p = (PathNode) node;
            out.append(out.length() == 0 ? "" : " ").append(p.command);
            for (int i = 0; i < p.args.length; i++) {
                float f = p.args[i];
                out.append(i == 0 ? "" : ",").append(f == (int) f ? String.valueOf((int) f) : String.valueOf(f));
            }
        }
        return out.toString();
    }

    @Test
    public void pathsIconsAndConstraintControllers() {
        VectorPathBuilder builder = new VectorPathBuilder((byte) 0);
        builder.moveTo(1, 2);
        builder.close();
        List<?> list = (List<?>) builder.get();
        // The list fetched before this call still shows the relative line. So get returns the
        // builder's live list, not a snapshot.
        builder.relativeLineTo(3, 4);
        assertEquals("M1,2 Z l3,4", path(list));

        Context context = RuntimeEnvironment.getApplication();
        Trackers trackers = new Trackers(context, new ValueTracker(true), new BroadcastTracker(true), new ValueTracker(true), null);
        // At the default API level the node list holds tracker controllers of kinds 0, 1 and 4,
        // then one NetworkCallbackController.
        assertEquals("[0, 1, 4, NetworkCallbackController]", controllers(new VectorPathBuilder(trackers)));
        Context noService = new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        };
        // A context with no system services, together with no trackers, makes construction throw
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new VectorPathBuilder(new Trackers(noService, null, null, null, null)));
        int sdk = Build.VERSION.SDK_INT;
        // At API level 27 the NetworkCallbackController gives way to kinds 2 and 3 plus state and
        // change controllers. The trackers that worked above now fail.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            assertEquals("[0, 1, 4, 2, 3, NetworkStateController, NetworkChangeController]",
                    controllers(new VectorPathBuilder(new Trackers(noService, null, null, null, new NetworkTracker()))));
            assertThrows(NullPointerException.class, () -> new VectorPathBuilder(trackers));
        } finally {
            // SDK_INT is static, so it is restored in finally for the rest of the run.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        // Emptying both icon caches makes the screens below build the icons, so the assertions see
        // what real screens cache.
        ComposeNodes.cachedScheduleIcon = null;
        ComposeNodes.cachedReportIcon = null;
        AppHarness app = AppHarness.start();
        app.open("Webhook").waitFor("X-Tampi-Timestamp");
        // (?s) lets .* span lines, so only the icon line followed by a column holding the
        // timestamp text is required.
        assertTrue(app.screen().matches("(?s).*icon = Outlined.Schedule\n *column\n *text \"X-Tampi-Timestamp\".*"));
        assertEquals("Outlined.Schedule", ComposeNodes.cachedScheduleIcon.name);
        assertEquals("M11.99,2 C6.47,2,2,6.48,2,12 s4.47,10,9.99,10 C17.52,22,22,17.52,22,12 S17.52,2,11.99,2 Z "
                + "M12,20 c-4.42,0,-8,-3.58,-8,-8 s3.58,-8,8,-8 s8,3.58,8,8 s-3.58,8,-8,8 Z "
                + "M12.5,7 L11,7 v6 l5.25,3.15 l0.75,-1.23 l-4.5,-2.67 Z", path(ComposeNodes.cachedScheduleIcon.paths.get(0)));
        // Registering an account reaches the verification prompt, the screen that shows the report
        // icon.
        app.open("Akun").type("Email", "ikon@contoh.id").type("Password", "rahasia1").click("Daftar").waitFor("Saya sudah verifikasi");
        List<List<Object>> report = ComposeNodes.cachedReportIcon.paths;
        assertEquals("M15.73,3 H8.27 L3,8.27 v7.46 L8.27,21 h7.46 L21,15.73 V8.27 L15.73,3 Z "
                + "M19,14.9 L14.9,19 H9.1 L5,14.9 V9.1 L9.1,5 h5.8 L19,9.1 v5.8 Z", path(report.get(0)));
        // The report icon is cached with three paths, and only the first is compared in full.
        assertEquals(3, report.size());
        assertTrue(app.screen().contains("icon = Outlined.ReportGmailerrorred"));
    }

    @Test
    public void modifierCompanionIsOneObjectWhicheverNameLoadsFirst() throws Exception {
        URL self = ClassLoader.getSystemResource("unnamed/EmptyModifier.class");
        // Strips the class's own resource path to get the root of the class directory.
        URL root = new URL(self.toString().replace("unnamed/EmptyModifier.class", ""));
        for (String first : new String[] {"unnamed.EmptyModifier", "unnamed.Modifiers"}) {
            // A fresh loader whose parent is the platform loader must define these classes itself.
            // So each pass starts with neither class initialised.
            try (URLClassLoader fresh = new URLClassLoader(new URL[] {root}, ClassLoader.getPlatformClassLoader())) {
                Class.forName(first, true, fresh);
                Object b = Class.forName("unnamed.Modifiers", false, fresh).getField("empty").get(null);
                assertNotNull(first, b);
                // Whichever class initialises first, Modifiers.empty, EmptyModifier.INSTANCE and
                // Modifiers.EMPTY must be the same non-null object.
                assertSame(first, b, Class.forName("unnamed.EmptyModifier", false, fresh).getField("INSTANCE").get(null));
                assertSame(first, b, Class.forName("unnamed.Modifiers", false, fresh).getField("EMPTY").get(null));
            }
        }
    }

    /**
     * Lists each builder node as the kind of a TrackerController, or otherwise as its class's
     * simple name.
     */
    private static String controllers(VectorPathBuilder tracker) {
        List<Object> out = new ArrayList<>();
        for (Object c : tracker.nodes) {
            out.add(c instanceof TrackerController ? (Object) ((TrackerController) c).kind : c.getClass().getSimpleName());
        }
        return out.toString();
    }

    @Test
    public void subcomposeLayoutsEmitKeepStateAndSkip() {
        // One-element arrays let the test swap modifier and policy between recompositions while
        // the content lambda reads the current ones.
        UiModifier[] modifier = {Modifiers.empty.then(new ExtraModifier())};
        Invokable2[] policy = {(scope, constraints) -> null};
        LayoutState mine = new LayoutState(ReusePolicies.insertAfterRow);
        Composer ui = Composer.setContent((c, changed) -> {
            ComposableLayers.layout(modifier[0], policy[0], (Composer) c, 0, 0);
            ComposableLayers.layoutWithState(mine, modifier[0], policy[0], (Composer) c, 0);
            // The null modifier is stored as EmptyModifier.INSTANCE, and this node gets a
            // LayoutState distinct from the first node's.
            ComposableLayers.layout(null, policy[0], (Composer) c, 0, 1);
            return Unit.INSTANCE;
        });
        try {
            List<UiNode> first = new ArrayList<>(ui.root().children);
            assertEquals(3, first.size());
            UiNode node = first.get(0);
            LayoutState state = (LayoutState) node.value;
            assertEquals("subcompose", node.kind);
            assertSame(policy[0], node.policy);
            assertSame(modifier[0], node.modifier);
            // The first node's state points back to it as root, and its parent records the
            // composer that built it.
            assertSame(node, state.root);
            assertSame(ui, state.parent.composer);
            assertSame(mine, first.get(1).value);
            assertSame(mine.root, first.get(1));
            assertSame(EmptyModifier.INSTANCE, first.get(2).modifier);
            assertNotSame(state, first.get(2).value);

            // Recomposing with nothing changed keeps the very same children. The full recompose
            // below makes new nodes but keeps the first node's LayoutState.
            ui.recomposeUnchanged();
            assertEquals(first, ui.root().children);
            ui.recompose();
            List<UiNode> before = new ArrayList<>(ui.root().children);
            assertNotSame(node, before.get(0));
            assertSame(state, before.get(0).value);

            // A new modifier reaches both nodes that use it, while the null-modifier node stays
            // the same object.
            modifier[0] = Modifiers.empty.then(new ExtraModifier());
            ui.recomposeUnchanged();
            List<UiNode> second = ui.root().children;
            assertSame(modifier[0], second.get(0).modifier);
            assertSame(state, second.get(0).value);
            assertSame(second.get(0), state.root);
            assertSame(modifier[0], second.get(1).modifier);
            assertSame(before.get(2), second.get(2));
            List<UiNode> kept = new ArrayList<>(second);
            // A new policy reaches the second node and replaces the third node, which reads
            // policy[0] as well.
            policy[0] = (scope, constraints) -> null;
            ui.recomposeUnchanged();
            assertSame(policy[0], ui.root().children.get(1).policy);
            assertNotSame(kept.get(2), ui.root().children.get(2));
        } finally {
            ui.dispose();
        }
    }

    @Test
    public void recomposeActionRestartsItsComposable() {
        Composer ui = Composer.setContent((c, changed) -> {
            new RecomposeAction(20, 0xFF112233L, 0, (byte) 0).invoke(c, 1);
            new RecomposeAction(30, 0xFF445566L, 6, (byte) 1).invoke(c, 1);
            return Unit.INSTANCE;
        });
        // The children are read after dispose, so dispose leaves the built tree readable.
        ui.dispose();
        assertEquals(2, ui.root().children.size());
        // Each action gives its node a size from the first argument, and a background from the
        // ARGB colour printed as lowercase hex.
        assertTrue(ui.root().children.get(0).modifier.elements().toString().startsWith("[size(20.0), background(ff112233,"));
        assertTrue(ui.root().children.get(1).modifier.elements().toString().startsWith("[size(30.0), background(ff445566,"));
    }

    @Test
    public void viewCallbackAdapterForwardsEventsAndObservesScrollReads() {
        Context context = RuntimeEnvironment.getApplication();
        List<AccessibilityEvent> sent = new ArrayList<>();
        boolean[] accept = {true};
        // The parent records each event and returns accept[0], so the delegate's answer can be
        // flipped.
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
                sent.add(event);
                return accept[0];
            }
        };
        AndroidComposeViewAccessibilityDelegateCompat.OwnerView view = new AndroidComposeViewAccessibilityDelegateCompat.OwnerView(context);
        parent.addView(view);
        AndroidComposeViewAccessibilityDelegateCompat delegate = new AndroidComposeViewAccessibilityDelegateCompat(view);
        AccessibilityEvent focus = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        // The delegate forwards the event to the parent and returns the parent's answer unchanged.
        assertEquals(Boolean.TRUE, delegate.onSendAccessibilityEvent.invoke(focus));
        accept[0] = false;
        assertEquals(Boolean.FALSE, delegate.onSendAccessibilityEvent.invoke(focus));
        assertEquals(Arrays.asList(focus, focus), sent);
        sent.clear();

        SnapshotState scroll = new SnapshotState(0F);
        List<ScrollObservationScope> scopes = new ArrayList<>();
        ScrollObservationScope scope = new ScrollObservationScope(7, scopes, () -> (Float) scroll.getValue());
        // A scope not yet in the scopes list is left alone: the call returns Unit and oldValue
        // stays null.
        assertSame(Unit.INSTANCE, delegate.scheduleScrollEventIfNeededLambda.invoke(scope));
        assertEquals(null, scope.oldValue);
        scopes.add(scope);
        // Once the scope is listed, the call records the current scroll value 0 as oldValue and
        // starts observing reads of it.
        delegate.scheduleScrollEventIfNeededLambda.invoke(scope);
        assertEquals(0F, scope.oldValue, 0F);
        // Each change sends a TYPE_VIEW_SCROLLED event whose delta is the new value minus the old:
        // 30 − 0 = 30, then 45 − 30 = 15.
        scroll.setValue(30F);
        assertEquals(1, sent.size());
        assertEquals(AccessibilityEvent.TYPE_VIEW_SCROLLED, sent.get(0).getEventType());
        assertEquals(30, sent.get(0).getScrollDeltaY());
        scroll.setValue(45F);
        assertEquals(15, sent.get(1).getScrollDeltaY());
        // Removing the scope stops the events, so later changes send nothing and oldValue stays at
        // 45.
        scopes.remove(scope);
        scroll.setValue(60F);
        scroll.setValue(70F);
        assertEquals(2, sent.size());
        assertEquals(45F, scope.oldValue, 0F);
    }
}
