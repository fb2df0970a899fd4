/*
 * One Function2 class serves three bodies, chosen by kind. The first constructor fills account and
 * state, which only kind 17 reads. The second fills changed, helper and drawable for the restart
 * body. Fields that a constructor leaves null must not be read by that constructor's kinds. invoke
 * ignores its second argument and uses the stored changed value instead.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable bodies (composer, changed) of the account list and a restart body: kind 17 is the
 * email row's trailing text (what a click on the row does), kind 18 the "Tersambung" chip of a
 * linked Google or Apple row, kind 19 runs MultiHelper.DrawIconContent again for a recomposition.
 */
public final class UpdateLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final AccountInfo account;
    public final State state;
    public final int changed;
    public final MultiHelper helper;
    public final Drawable drawable;

    public UpdateLambda(AccountInfo account, State state, byte kind) {
        this.kind = kind;
        this.account = account;
        this.state = state;
        this.changed = 0;
        this.helper = null;
        this.drawable = null;
    }

    public UpdateLambda(byte kind, int changed, MultiHelper helper, Drawable drawable) {
        this.kind = kind;
        this.account = null;
        this.state = null;
        this.changed = changed;
        this.helper = helper;
        this.drawable = drawable;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        switch (kind) {
            case 17: {
                boolean open = ((AccountUiState) state.getValue()).passwordFormOpen;
                // An open form wins and shows "Tutup". A closed form shows "Ubah" when Email is
                // among the linked providers, and "Atur" otherwise.
                String action = open ? "Tutup" : account.linkedProviders.contains(SignInProvider.Email) ? "Ubah" : "Atur";
                composer.emit("text", action, null);
                break;
            }
            case 18:
                // Reads no fields, so an instance from either constructor can serve kind 18.
                Widgets.badge("Tersambung", null, ButtonTone.Success, StatusStyle.Dot, null, composer, 0, 16);
                break;
            default:
                // Every kind other than 17 and 18 lands here and needs helper, so such an instance
                // must come from the second constructor. changed | 1 sets bit 0 of the stored
                // flags before the call.
                helper.DrawIconContent(drawable, composer, changed | 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
