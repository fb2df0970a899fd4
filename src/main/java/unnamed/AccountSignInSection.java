/*
 * Renders an account sign-in settings section with one function object, whose mode byte picks one
 * of four composable bodies. Modes 0 and 1 draw a full-width padded column, and its content is a
 * remembered instance of this same class in mode 3 or mode 2. Mode 2 lists the account's sign-in
 * providers as rows with dividers between them. Mode 3, and any mode not matched, builds a header
 * row with an avatar, a title, an optional email line and a status chip. Each mode reads the
 * account and state given to the constructor, and skips its group when the composer declines to
 * execute.
 */
package unnamed;

import java.util.ListIterator;
import java.util.Set;

import kotlin.Unit;

/**
 * One class serves as several content lambdas: the mode byte selects which body invoke runs, and
 * modes 0 and 1 create new instances in modes 3 and 2 for their column content.
 */
public final class AccountSignInSection implements TriFunction {

    public final byte mode;
    public final AccountInfo account;
    public final State state;

    /**
     * The constructor takes the mode last, while the field order puts it first.
     */
    public AccountSignInSection(AccountInfo account, State state, byte mode) {
        this.mode = mode;
        this.account = account;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        byte mode = this.mode;
        Modifiers modifier = Modifiers.INSTANCE;
        Unit unit = Unit.INSTANCE;
        State state = this.state;
        AccountInfo account = this.account;
        // Modes 0 and 1 expect a VisibilityScope as the first argument, and mode 2 and the default
        // expect a ColumnScope, so a scope of the wrong type throws ClassCastException.
        switch (mode) {
            case 0: {
                VisibilityScope visibilityScope = (VisibilityScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Calling getClass throws NullPointerException when the scope is null, so the
                // scope must be non-null.
                visibilityScope.getClass();
                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear: changed 16 gives false, while 0 or 17 give true.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Here the column gets 24 on every side, and its content is the header (mode
                    // 3).
                    ComposeUi.paddedColumn(SizeModifiers.fillMaxWidth(modifier, 1.0F), new Padding(24.0F, 24.0F, 24.0F, 24.0F),
                            AccountComposables.rememberLambda(565912407, new AccountSignInSection(account, state, (byte) 3), composer),
                            composer, 3462, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                VisibilityScope visibilityScope = (VisibilityScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                visibilityScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // This column uses Paddings.all(1) instead of fixed padding, and its content
                    // is the provider list (mode 2).
                    ComposeUi.paddedColumn(SizeModifiers.fillMaxWidth(modifier, 1.0F), Paddings.all(1),
                            AccountComposables.rememberLambda(-1445444558, new AccountSignInSection(account, state, (byte) 2), composer),
                            composer, 3462, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                columnScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Providers are added in a fixed order: Google, Apple, then Email. Email is
                    // added whenever the account has an email, whether or not it is linked. For
                    // example, linked {Apple} with a non-null email gives [Apple, Email].
                    ListBuilder providers = CollectionUtils.createListBuilder();
                    // This mode reads fields of account without a null check, so account must be
                    // non-null here.
                    Set linkedProviders = account.linkedProviders;
                    String email = account.email;
                    SignInProvider google = SignInProvider.Google;
                    if (linkedProviders.contains(google)) {
                        providers.add(google);
                    }
                    SignInProvider apple = SignInProvider.Apple;
                    if (linkedProviders.contains(apple)) {
                        providers.add(apple);
                    }
                    SignInProvider emailProvider = SignInProvider.Email;
                    if (email != null) {
                        providers.add(emailProvider);
                    }
                    // The loop keeps its own index so it can place dividers; it returns Unit once
                    // the list is exhausted.
                    ListIterator iterator = CollectionUtils.build(providers).listIterator(0);
                    int index = 0;
                    while (true) {
                        ListIterator providerIterator = iterator;
                        if (!providerIterator.hasNext()) {
                            return unit;
                        }
                        Object next = providerIterator.next();
                        int nextIndex = index + 1;
                        // The index turns negative only after int overflow, and then control
                        // breaks out to throwIndexOverflow.
                        if (index < 0) {
                            break;
                        }
                        SignInProvider provider = (SignInProvider) next;
                        // Rows after the first are separated by an indented divider
                        if (index > 0) {
                            // The divider path and the no-divider path use different group keys,
                            // so the composer can tell the two layouts apart when the first row
                            // changes.
                            composer.startReplaceGroup(-1199718254);
                            ComposeUi.divider(Paddings.padding(Modifiers.INSTANCE, 64.0F, 0.0F, 0.0F, 0.0F, 14), composer, 6, 0);
                        } else {
                            composer.startReplaceGroup(1463482076);
                        }
                        composer.end(false);
                        // Ordinal 0 draws the Google row, 1 the Apple row and 2 the email row. Any
                        // other ordinal opens and closes an empty group, then calls
                        // noWhenBranchMatched.
                        int ordinal = provider.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    composer.startReplaceGroup(-1199714310);
                                    composer.end(false);
                                    Exceptions.noWhenBranchMatched();
                                    return null;
                                }
                                composer.startReplaceGroup(-1199685599);
                                ComposableIcon emailIcon = AccountComposables.emailIcon;
                                // The status text depends on whether Email is in linkedProviders,
                                // even though the row appears for any account with an email.
                                String status = linkedProviders.contains(emailProvider) ? "Sudah diatur"
                                        : "Belum diatur. Atur supaya bisa masuk dengan email juga.";
                                // The click handler is rebuilt and stored only when state changed
                                // or nothing has been remembered yet. Otherwise the remembered
                                // instance is reused across recompositions.
                                boolean stateChanged = composer.changed(state);
                                Object onClick = composer.rememberedValue();
                                if (stateChanged || onClick == EmptyMarker.VALUE) {
                                    onClick = new StateActionLambda(state, (byte) 15);
                                    composer.updateRememberedValue(onClick);
                                }
                                SettingsRows.providerRow(emailIcon, "Email dan password", status, (NoArgFunction) onClick,
                                        AccountComposables.rememberLambda(1452285808, new UpdateLambda(account, state, (byte) 17), composer),
                                        composer, 24630, 0);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-1199700396);
                                // The Apple row shows the email as its subtitle, or the fixed
                                // fallback text when there is none, and it has no click handler.
                                SettingsRows.providerRow(AccountComposables.appleIcon, "Apple", email == null ? "Akun Apple" : email, null,
                                        AccountComposables.appleTrailing, composer, 24630, 8);
                                composer.end(false);
                            }
                        } else {
                            composer.startReplaceGroup(-1199713586);
                            SettingsRows.providerRow(AccountComposables.googleIcon, "Google", email == null ? "Akun Google" : email, null,
                                    AccountComposables.googleTrailing, composer, 24630, 8);
                            composer.end(false);
                        }
                        index = nextIndex;
                    }
                    // This is reached only through the overflow break above; the throw after it
                    // ends the method.
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                columnScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Modifiers baseModifier = Modifiers.INSTANCE;
                    UiModifier rowModifier = SizeModifiers.fillMaxWidth(baseModifier, 1.0F);
                    VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICALLY;
                    // The row lays out its children from the start, centered vertically.
                    RowMeasurePolicy rowMeasurePolicy = RowPolicies.create(Arrangements.START, verticalAlignment, composer, 48);
                    int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    UiModifier materializedRowModifier = ComposeUi.materializeModifier(composer, rowModifier);
                    UiNode.COMPANION.getClass();
                    // A reusable node is opened. A new one is created while the composer is
                    // inserting, otherwise the existing one is reused, and then the measure
                    // policy, local map, key hash and modifier are set on it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.set(setMeasurePolicy, composer, rowMeasurePolicy);
                    NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
                    NodeUpdater.set(setLocalMap, composer, currentCompositionLocalMap);
                    Integer compositeKeyHash = currentCompositeKeyHash;
                    NodeSetter setCompositeKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    NodeUpdater.set(setCompositeKeyHash, composer, compositeKeyHash);
                    NodeUpdater.markUpdated(composer);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    NodeUpdater.set(setModifier, composer, materializedRowModifier);
                    // The avatar is a box with a circular background, holding a centered icon
                    // tinted with the theme's onAccent color.
                    UiModifier avatarModifier = ComposeUi.background(baseModifier, Shapes.CIRCLE, 16.0F, composer, 0);
                    BoxMeasurePolicy boxMeasurePolicy = BoxPolicies.create(Alignments.CENTER, false);
                    int boxCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap boxCompositionLocalMap = composer.currentCompositionLocalMap();
                    UiModifier materializedBoxModifier = ComposeUi.materializeModifier(composer, avatarModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, boxMeasurePolicy);
                    NodeUpdater.set(setLocalMap, composer, boxCompositionLocalMap);
                    ComposeHelpers.setCompositeKeyHash(boxCompositeKeyHash, composer, setCompositeKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, materializedBoxModifier);
                    ImageVector avatarIcon = ((AccountUiState) state.getValue()).avatarIcon;
                    CompositionLocalKey localColors = ColorLocals.LOCAL_COLORS;
                    long defaultOnAccent = ((AppColors) composer.consume(localColors)).onAccent;
                    ComposeUi.icon(avatarIcon, null, 96.0F, new ColorValue(defaultOnAccent), composer, 384, 2);
                    // This closes the avatar box node; the row node stays open until the end of
                    // this branch.
                    composer.end(true);
                    // Prefer the display name, then the local part of the email address
                    String headerTitle;
                    // The title is the display name if there is one, otherwise the part of the
                    // email before '@', otherwise the fixed fallback text. The fallback is also
                    // used when account is null.
                    if (account == null || (headerTitle = account.displayName) == null) {
                        if (account != null) {
                            String email = account.email;
                            if (email != null) {
                                headerTitle = StringUtils.substringBefore(email, '@');
                            } else {
                                headerTitle = "Akun";
                            }
                        } else {
                            headerTitle = "Akun";
                        }
                    }
                    CompositionLocalKey localTypography = TypographyLocals.LOCAL_TYPOGRAPHY;
                    TextStyleSpec titleStyle = TextStyleSpec.copy(((AppTypography) composer.consume(localTypography)).title, 0L, 0L,
                            FontWeights.SEMI_BOLD, null, 0L, null, 0L, null, 16777211);
                    TextViews.text(headerTitle, Paddings.padding(baseModifier, 0.0F, 14.0F, 0.0F, 0.0F, 13), 0L, 0L, 0L,
                            new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130044);
                    String email;
                    if (account != null) {
                        email = account.email;
                    } else {
                        email = null;
                    }
                    // The email line is drawn only when an email exists. The two branches use
                    // group keys that differ by one, so adding or removing the line keeps the
                    // composer's groups matched.
                    if (email == null) {
                        composer.startReplaceGroup(-1388595020);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1388595019);
                        TextStyleSpec bodyStyle = ((AppTypography) composer.consume(localTypography)).body;
                        long defaultSecondaryText = ((AppColors) composer.consume(localColors)).muted;
                        TextViews.text(email, null, defaultSecondaryText, 0L, 0L, null, 0L, 2, false, 1, 0, bodyStyle,
                                composer, 0, 24960, 110586);
                        composer.end(false);
                    }
                    // The status chip is always shown, with a success tone and a dot style, 12
                    // below the text.
                    AccountComposables.statusChip("Tersambung ke panel web", Paddings.padding(baseModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                            StatusTone.Success, StatusStyle.Dot, null, composer, 3510, 16);
                    // This closes the row node opened at the start of this branch.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
