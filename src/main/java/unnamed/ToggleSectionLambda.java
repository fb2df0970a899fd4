/*
 * Composable with two kinds over the same captured settings, controller, context and launcher
 * handle. Kind 0 draws two switch rows: one turns the service on and off through the controller's
 * setEnabled, and one turns keep-alive mode on and off through a ContextLambda built from the
 * context, the launcher handle and the controller, with a 16 dp gap between them. Any other kind
 * places a kind-0 copy, wrapped by rememberLambda under a fixed key, inside a layout container.
 * Both kinds skip their body when shouldExecute declines.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;

public final class ToggleSectionLambda implements ComposableFunction {
    public final byte kind;
    /**
     * Read for the current enabled and keep-alive values of the two switches.
     */
    public final SettingsState settings;
    /**
     * Receives the toggles: setEnabled directly, and keep-alive through the ContextLambda.
     */
    public final SettingsController toggleState;
    public final Context context;
    public final LauncherHandle notifier;

    public ToggleSectionLambda(SettingsState settings, SettingsController toggleState, Context context, LauncherHandle notifier, byte kind) {
        this.kind = kind;
        this.settings = settings;
        this.toggleState = toggleState;
        this.context = context;
        this.notifier = notifier;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        SettingsState settings = this.settings;
                        boolean enabled = settings.enabled;
                        SettingsController controller = this.toggleState;
                        boolean controllerChanged = composer.changedInstance(controller);
                        Object onToggle = composer.rememberedValue();
                        MultiHelper empty = ComposerConstants.EMPTY;
                        // The method reference to setEnabled is remembered and rebuilt only when
                        // the controller instance changes, or on first use.
                        if (controllerChanged || onToggle == empty) {
                            MethodRefLambda setEnabled = new MethodRefLambda(1, controller, SettingsController.class, "setEnabled", "setEnabled(Z)Lkotlinx/coroutines/Job;", 8,
                                    (byte) 1);
                            composer.updateRememberedValue(setEnabled);
                            onToggle = setEnabled;
                        }
                        Widgets.switchRow("Tampi aktif", "Matikan kalau ingin berhenti membaca notifikasi untuk sementara", enabled,
                                (Function1Block) onToggle, composer, 54);
                        LayoutNodes.spacer(LayoutHelpers.paddingAxes(EmptyModifier.INSTANCE, 16.0F, 0.0F, 2), composer, 6, 0);
                        boolean keepAliveEnabled = settings.keepAlive;
                        Context context = this.context;
                        boolean contextChanged = composer.changedInstance(context);
                        LauncherHandle notifier = this.notifier;
                        // The keep-alive handler depends on three objects, so a change to any of
                        // them rebuilds it.
                        boolean dependenciesChanged = contextChanged | composer.changedInstance(notifier) | composer.changedInstance(controller);
                        Object onKeepAlive = composer.rememberedValue();
                        if (dependenciesChanged || onKeepAlive == empty) {
                            onKeepAlive = new ContextLambda(context, notifier, controller, (byte) 14);
                            composer.updateRememberedValue(onKeepAlive);
                        }
                        Widgets.switchRow("Mode tetap aktif",
                                "Menjaga Tampi tetap berjalan saat aplikasinya ditutup, dengan menampilkan notifikasi kecil. Penting di Xiaomi, Oppo, dan Vivo",
                                keepAliveEnabled, (Function1Block) onKeepAlive, composer, 54);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The inner kind-0 lambda is created on each run, and rememberLambda takes
                        // it along with a fixed key.
                        LayoutNodes.container(null, LayoutHelpers.layoutSpec(1), Widgets.rememberLambda(1714664576, new ToggleSectionLambda(this.settings, this.toggleState, this.context, this.notifier, (byte) 0), composer),
                                composer, 3456, 3);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
