/*
 * Runs an account action chosen by kind: 15 goes through changeEmail, which launches on the view
 * model's own scope, and every other kind signs out in the session's scope.
 */
package unnamed

import kotlinx.coroutines.launch

/**
 * Account actions of the verify screen and the sign-out dialog: kind 15 "Ganti email" signs out
 * so the app returns to the sign-in form; kind 16 "Keluar" signs out.
 */
class ViewModelAction(
    @JvmField val session: Session,
    @JvmField val viewModel: AccountViewModel,
    @JvmField val kind: Byte,
) : Action {
    override fun invoke(): Any {
        if (kind.toInt() == 15) {
            viewModel.changeEmail()
        } else {
            session.launch { viewModel.signOut() }
        }
        return Unit
    }
}
