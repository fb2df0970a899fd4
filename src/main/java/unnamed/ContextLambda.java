/*
 * Handles the keep-alive switch. On Android 13 (API 33) and later, posting notifications needs a
 * runtime permission, and the keep-alive service posts one.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.Unit;

/**
 * The "Mode tetap aktif" switch: keep-alive shows a small ongoing notification, so switching it on
 * first asks for the notification permission where Android requires one, then saves the setting.
 */
public final class ContextLambda implements Function1Block {
    public final Context context;
    public final LauncherHandle launcher;
    public final SettingsController controller;
    public final byte kind;

    public ContextLambda(Context context, LauncherHandle launcher, SettingsController controller, byte kind) {
        this.context = context;
        this.launcher = launcher;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        boolean on = (Boolean) checked;
        // The request is made only when switching on, only on API 33 or later, and only while the
        // permission is not yet granted. Switching off never asks.
        if (on && Build.VERSION.SDK_INT >= 33
                && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The launcher only starts the request and returns; the user's answer arrives later
            // through the launcher's own callback.
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
        // This runs straight after the request, whatever the user answers, so the setting is saved
        // in both cases.
        controller.setKeepAlive(on);
        return Unit.INSTANCE;
    }
}
