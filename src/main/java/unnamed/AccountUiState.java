/*
 * An immutable pair of avatar icon and password-form flag. withPasswordForm returns a copy with
 * only the flag changed, which MainActivity writes back into its state.
 */
package unnamed;

/** What the account screen shows beside the account itself: the avatar and the password form. */
public final class AccountUiState {
    public final ImageVector avatarIcon;
    public final boolean passwordFormOpen;

    public AccountUiState(ImageVector avatarIcon, boolean passwordFormOpen) {
        this.avatarIcon = avatarIcon;
        this.passwordFormOpen = passwordFormOpen;
    }

    public AccountUiState withPasswordForm(boolean open) {
        return new AccountUiState(avatarIcon, open);
    }
}
