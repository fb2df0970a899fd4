/*
 * Reads the current AccountUiState and writes back a copy with passwordFormOpen flipped, so clicks
 * alternate between open and closed. The state must also be a MutableValue that holds an
 * AccountUiState, or the casts throw.
 */
package unnamed;

import kotlin.Unit;

/** Click on the account's email row: opens or closes the password form held in the UI state. */
public final class StateActionLambda implements NoArgFunction {
    public final State state;
    public final byte kind;

    public StateActionLambda(State state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        AccountUiState current = (AccountUiState) state.getValue();
        ((MutableValue) state).setValue(current.withPasswordForm(!current.passwordFormOpen));
        return Unit.INSTANCE;
    }
}
