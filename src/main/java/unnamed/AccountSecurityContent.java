/*
 * Renders one of two composable sections, chosen by kind, which each constructor sets. Kind 0
 * draws a clickable account-security row with an icon box, a title and subtitle, and an expand
 * arrow. It can add a "Nyalakan lagi" button and, while toggleState holds true, a list of status
 * rows with dividers. Kind 1 draws a form to set or change a password, with text fields, an error
 * line and Batal/Simpan buttons. Both constructors fill the same shared fields with different
 * types, and invoke casts them back per kind. Each pass opens layout nodes and replace groups and
 * reads or stores remembered values in a fixed call order, which the composer matches against the
 * previous pass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

// kind 0: expandable entry row with its detail list; kind 1: the set/change password form.
public final class AccountSecurityContent implements Function3<Object, Object, Object, Object> {
    /**
     * Either 0 or 1, fixed by the constructor; invoke treats every value other than 0 as the
     * password form.
     */
    public final byte kind;
    /**
     * Kind 0: whether the detail list is open, read for the click label and for the list. Kind 1:
     * the current-password text.
     */
    public final MutableValue toggleState;
    /**
     * Kind 0: false adds the "Nyalakan lagi" button. Kind 1: true means a password already exists,
     * which switches the heading, the description and the current-password field.
     */
    public final boolean flag;
    /**
     * Kind 0: click handler of the "Nyalakan lagi" button. Kind 1: captured by both
     * SavePasswordAction handlers and checked as one of their rebuild keys.
     */
    public final Function0 action;
    /**
     * Kind 0: first part of the shown list. Kind 1: the CoroutineScope handed to the save
     * handlers.
     */
    public final Object source;
    /**
     * Kind 0: second part of the shown list. Kind 1: the Function3 save callback.
     */
    public final Object target;
    /**
     * Kind 0: the StatusDetail list filtered by ok before it is shown. Kind 1: the new-password
     * value.
     */
    public final Object entries;
    /**
     * Kind 0: ToneColors for the icon box background and the icon tint. Kind 1: the
     * confirm-password value.
     */
    public final Object palette;
    /**
     * Kind 0: key and input of the expand arrow's graphics-layer block. Kind 1: the error text,
     * null when there is none.
     */
    public final State stateHolder;
    /**
     * Kind 0: the icon drawn in the 40-size box. Kind 1: the saving flag, which disables Batal and
     * puts Simpan into loading.
     */
    public final Object extraState;
    /**
     * Title text in kind 0; the sign-in name put into the description in kind 1.
     */
    public final String label;
    /**
     * Kind 0: the subtitle string. Kind 1: the Batal click handler.
     */
    public final Object detail;

    /**
     * Builds the row variant (kind 0); the list arguments are stored as given, not copied.
     */
    public AccountSecurityContent(MutableValue toggleState, boolean flag, Function0 action, ArrayList source, ArrayList target, List entries, ToneColors palette, State stateHolder, VectorIcon extraState, String label, String detail) {
        this.kind = 0;
        this.toggleState = toggleState;
        this.flag = flag;
        this.action = action;
        this.source = source;
        this.target = target;
        this.entries = entries;
        this.palette = palette;
        this.stateHolder = stateHolder;
        this.extraState = extraState;
        this.label = label;
        this.detail = detail;
    }

    /**
     * Builds the password-form variant (kind 1); the CoroutineScope goes into source and the
     * Function3 save callback into target.
     */
    public AccountSecurityContent(boolean flag, String label, CoroutineScope source, Function3 target, Function0 action, MutableValue toggleState, MutableValue entries, MutableValue palette, MutableValue stateHolder, MutableValue extraState, Function0 detail) {
        this.kind = 1;
        this.flag = flag;
        this.label = label;
        this.source = source;
        this.target = target;
        this.action = action;
        this.toggleState = toggleState;
        this.entries = entries;
        this.palette = palette;
        this.stateHolder = stateHolder;
        this.extraState = extraState;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        Unit result = Unit.INSTANCE;
        // Value that rememberedValue() returns for a slot with nothing stored yet; compared by
        // identity below.
        MultiHelper emptyMarker = ComposerConstants.EMPTY;
        switch (this.kind) {
            case 0: {
                // The casts fix the kind 0 types: two ArrayLists, a List of StatusDetail,
                // ToneColors, a VectorIcon and a String.
                ArrayList list = (ArrayList) this.source;
                ArrayList moreList = (ArrayList) this.target;
                Iterable iterable = (List) this.entries;
                ToneColors colors = (ToneColors) this.palette;
                VectorIcon icon = (VectorIcon) this.extraState;
                String subtitle = (String) this.detail;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Skips the content when nothing has changed.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Modifiers modifier = Modifiers.INSTANCE;
                    UiModifier fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    MutableValue expanded = this.toggleState;
                    // The click label follows the current state: true gives "Tutup detail", false
                    // gives "Buka detail".
                    String toggleLabel = ((Boolean) expanded.getValue()).booleanValue() ? "Tutup detail" : "Buka detail";
                    boolean expandedChanged = composer.changed(expanded);
                    Object toggle = composer.rememberedValue();
                    // The handler is rebuilt only when expanded has changed or nothing is stored
                    // yet (rememberedValue() returned the empty marker). Otherwise the stored one is reused.
                    if (expandedChanged || toggle == emptyMarker) {
                        toggle = new ToggleLambda(expanded, (byte) 5);
                        composer.updateRememberedValue(toggle);
                    }
                    // Padding is applied after clickable, so the 16 of padding lies inside the
                    // click area and the whole full-width row is one click target.
                    UiModifier rowModifier = Paddings.padding(ClickModifiers.clickable(fillWidth, false, toggleLabel, null, (Function0) toggle, 13), 16.0F);
                    VerticalAlignment verticalCenter = MultiHelper.HORIZONTAL_CENTER;
                    // Children start at the row's start and are centered vertically.
                    RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, verticalCenter, composer, 48);
                    // The 64-bit compound key hash is folded to an int with Long.hashCode before
                    // it is stored on the node.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentCompositionLocalMap();
                    UiModifier rowMaterialized = CoreUtils.materializeModifier(composer, rowModifier);
                    UiNode.COMPANION.getClass();
                    // Opens the row node. It stays open until the end(true) after the arrow icon,
                    // so the box, spacer, column and arrow become its children.
                    composer.startReusableNode();
                    // The same startReusableNode(), inserting branch and setter sequence repeats for the box, the column,
                    // the fields and the buttons. Keep the order whenever one of them is edited.
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.set(setPolicy, composer, rowPolicy);
                    NodeSetter setLocals = NodeSetters.SET_LOCAL_MAP;
                    NodeUpdater.set(setLocals, composer, locals);
                    Integer hashValue = hashCode;
                    NodeSetter setHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    NodeUpdater.set(setHash, composer, hashValue);
                    NodeUpdater.markUpdated(composer);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    NodeUpdater.set(setModifier, composer, rowMaterialized);
                    // The 40-size box, clipped to Shapes.MEDIUM and filled with colors.container,
                    // holds the icon.
                    UiModifier iconBox = SizeModifiers.size(modifier, 40.0F);
                    State expandedValue = expanded;
                    UiModifier boxModifier = Backgrounds.background(ComposeHelpers.clip(iconBox, Shapes.MEDIUM), colors.container, Graphics.RECTANGLE);
                    LayoutPolicy boxPolicy = BoxLayout.measurePolicy(MultiHelper.ALIGN_CENTER, false);
                    int boxHashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap boxLocals = composer.currentCompositionLocalMap();
                    UiModifier boxMaterialized = CoreUtils.materializeModifier(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, boxPolicy);
                    NodeUpdater.set(setLocals, composer, boxLocals);
                    // Later nodes set the key hash through NodeHelpers.setCompositeKeyHash instead
                    // of the set and markUpdated pair used on the row.
                    NodeHelpers.setCompositeKeyHash(boxHashCode, composer, setHash, composer);
                    NodeUpdater.set(setModifier, composer, boxMaterialized);
                    long iconColor = colors.content;
                    // The 22-size icon is centered in the 40 box by the ALIGN_CENTER policy and
                    // tinted colors.content.
                    IconComposable.render(icon, null, SizeModifiers.size(modifier, 22.0F), iconColor, composer, 432, 0);
                    // Closes the box node opened above.
                    composer.end(true);
                    // Fixed 12-wide gap between the icon box and the text column.
                    Spacers.spacer(composer, SizeModifiers.width(Modifiers.INSTANCE, 12.0F));
                    // Weight 1 with fill true lets the column take all the width left after the
                    // box and the arrow, which pushes the arrow to the row's end.
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, MultiHelper.VERTICAL_TOP, composer, 0);
                    int columnHashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap columnLocals = composer.currentCompositionLocalMap();
                    UiModifier columnMaterialized = CoreUtils.materializeModifier(composer, weight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, columnPolicy);
                    NodeUpdater.set(setLocals, composer, columnLocals);
                    NodeHelpers.setCompositeKeyHash(columnHashCode, composer, setHash, composer);
                    NodeUpdater.set(setModifier, composer, columnMaterialized);
                    CompositionLocalKey typography = TypographyLocals.LOCAL_TYPOGRAPHY;
                    // The title style is the typography's rowTitle copied with
                    // FontWeights.SEMI_BOLD.
                    TextStyleSpec titleStyle = TextStyleSpec.copy(((AppTypography) composer.consume(typography)).rowTitle, 0L, 0L, FontWeights.SEMI_BOLD, null, 0L, null, 0L, null, 16777211);
                    Texts.text(this.label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131070);
                    TextStyleSpec subtitleStyle = ((AppTypography) composer.consume(typography)).caption;
                    CompositionLocalKey colorScheme = ColorLocals.LOCAL_COLORS;
                    // The subtitle uses the caption style in the scheme's muted color.
                    Texts.text(subtitle, null, ((AppColors) composer.consume(colorScheme)).muted, 0L, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066);
                    // Closes the text column.
                    composer.end(true);
                    // The expand icon is built once and cached.
                    VectorIcon expandIcon = ComposeNodes.cachedExpandMoreIcon;
                    // Only a call that finds the cache null builds the icon: a 24 by 24 path
                    // filled solid black, stored in the static field for every later call and
                    // instance.
                    if (expandIcon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Outlined.ExpandMore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = PathFillType.NON_ZERO;
                        SolidBrush fill = new SolidBrush(ColorValues.BLACK);
                        ArrayList path = new ArrayList<>(32);
                        path.add(new MoveNode(16.59F, 8.59F));
                        path.add(new LineNode(12.0F, 13.17F));
                        path.add(new LineNode(7.41F, 8.59F));
                        path.add(new LineNode(6.0F, 10.0F));
                        path.add(new RelativeLineNode(6.0F, 6.0F));
                        path.add(new RelativeLineNode(6.0F, -6.0F));
                        path.add(new RelativeLineNode(-1.41F, -1.41F));
                        path.add(CloseNode.INSTANCE);
                        VectorIconBuilder.addPath(builder, path, fill);
                        expandIcon = builder.build();
                        ComposeNodes.cachedExpandMoreIcon = expandIcon;
                    }
                    long expandColor = ((AppColors) composer.consume(colorScheme)).muted;
                    // The layer block is rebuilt when stateHolder changes or the slot is empty,
                    // and is then passed as the arrow's graphicsLayer block.
                    boolean holderChanged = composer.changed(this.stateHolder);
                    Object layer = composer.rememberedValue();
                    if (holderChanged || layer == emptyMarker) {
                        layer = new RotationLayerLambda(this.stateHolder, (byte) 2);
                        composer.updateRememberedValue(layer);
                    }
                    IconComposable.render(expandIcon, null, DrawModifiers.graphicsLayer(modifier, (Function1) layer), expandColor, composer, 48, 0);
                    // Closes the row node.
                    composer.end(true);
                    // The button and the list come after the row node is closed, so they are
                    // siblings of the row in the caller's layout, not part of it.
                    if (!this.flag) {
                        // Each branch opens a replace group with its own key, the empty else
                        // groups included, so the composer can tell which branch ran on the
                        // previous pass.
                        composer.startReplaceGroup(-435959810);
                        UiModifier buttonModifier = Paddings.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F, 0.0F, 16.0F, 12.0F, 2);
                        UiKit.button("Nyalakan lagi", this.action, buttonModifier, null, null, null, false, false, null, null, composer, 390, 1016);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-435807011);
                        composer.end(false);
                    }
                    // expandedValue is the same toggleState object as expanded; its value is read
                    // again here.
                    if ((Boolean) expandedValue.getValue()) {
                        composer.startReplaceGroup(-435775639);
                        // Order of the shown list: all of source, then all of target, then the ok
                        // entries of entries; only the last part is filtered. Example: source [a],
                        // target [b], entries [c ok, d not ok] gives [a, b, c].
                        List combined = CollectionsKt.plus(list, moreList);
                        ArrayList selected = new ArrayList<>();
                        for (Object entry : iterable) {
                            // Only entries whose ok is true are added. The others never appear in
                            // the list shown.
                            if (((StatusDetail) entry).ok) {
                                selected.add(entry);
                            }
                        }
                        List shown = CollectionsKt.plus(combined, selected);
                        int size = shown.size();
                        int i = 0;
                        // Every row, the first one included, is preceded by a divider indented 68
                        // at the start. An empty list draws nothing, and each item must be a
                        // StatusDetail or the cast throws.
                        while (i < size) {
                            Object item = shown.get(i);
                            i++;
                            StatusDetail row = (StatusDetail) item;
                            ComposeUi.divider(Paddings.padding(modifier, 68.0F, 0.0F, 0.0F, 0.0F, 14), composer, 6, 0);
                            Widgets.statusDetailRow(row, composer, 0);
                        }
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-435510403);
                        composer.end(false);
                    }
                } else {
                    // Skipping keeps the output of the previous pass as it is.
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                // Kind 1 casts: a CoroutineScope, the Function3 save callback, four MutableValues
                // and a Function0 cancel handler. Every kind other than 0 arrives here.
                CoroutineScope owner = (CoroutineScope) this.source;
                Function3 onSave = (Function3) this.target;
                MutableValue newPassword = (MutableValue) this.entries;
                MutableValue confirmPassword = (MutableValue) this.palette;
                MutableValue error = (MutableValue) this.stateHolder;
                MutableValue saving = (MutableValue) this.extraState;
                Function0 onCancel = (Function0) this.detail;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Skips the content when nothing has changed.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    boolean hasPassword = this.flag;
                    // "Ganti password" when a password exists, otherwise "Atur password".
                    String heading = hasPassword ? "Ganti password" : "Atur password";
                    CompositionLocalKey typography = TypographyLocals.LOCAL_TYPOGRAPHY;
                    Texts.text(heading, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                            TextStyleSpec.copy(((AppTypography) composer.consume(typography)).title, 0L, 0L, FontWeights.SEMI_BOLD, null, 0L, null, 0L, null, 16777211), composer, 0, 0,
                            131070);
                    String signInLabel = this.label;
                    // Both texts include label; the one for a missing password also says that
                    // Google sign-in remains and the account stays the same.
                    String description = hasPassword ? "Password ini dipakai untuk masuk dengan " + signInLabel + "."
                            : ("Setelah diatur, kamu bisa masuk dengan " + signInLabel +
                            " dan password ini, selain lewat Google. Akunnya tetap sama.");
                    TextStyleSpec bodyStyle = ((AppTypography) composer.consume(typography)).body;
                    CompositionLocalKey colorScheme = ColorLocals.LOCAL_COLORS;
                    long descriptionColor = ((AppColors) composer.consume(colorScheme)).muted;
                    Modifiers modifier = Modifiers.INSTANCE;
                    Texts.text(description, Paddings.padding(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), descriptionColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48,
                            0, 131064);
                    UiModifier fieldsModifier = Paddings.padding(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                    // The fields sit in a column with a 10 gap between them; this node stays open
                    // until the end(true) after the confirm field.
                    ColumnPolicy fieldsPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(10.0F, new StartAlignmentLambda((byte) 1)), MultiHelper.VERTICAL_TOP, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentCompositionLocalMap();
                    UiModifier fieldsMaterialized = CoreUtils.materializeModifier(composer, fieldsModifier);
                    UiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.set(setPolicy, composer, fieldsPolicy);
                    NodeSetter setLocals = NodeSetters.SET_LOCAL_MAP;
                    NodeUpdater.set(setLocals, composer, locals);
                    Integer hashValue = hashCode;
                    NodeSetter setHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    NodeUpdater.set(setHash, composer, hashValue);
                    NodeUpdater.markUpdated(composer);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    NodeUpdater.set(setModifier, composer, fieldsMaterialized);
                    MutableValue currentPassword = this.toggleState;
                    // The current-password field appears only when a password exists; its replace
                    // group keeps the later remembered slots lined up either way.
                    if (hasPassword) {
                        composer.startReplaceGroup(-1281074644);
                        String currentValue = (String) currentPassword.getValue();
                        UiModifier currentWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        Object onCurrentChange = composer.rememberedValue();
                        // Built only when the slot is empty. No changed() check is made, so a
                        // stored handler is kept on every later pass, as with the other two text
                        // handlers.
                        if (onCurrentChange == emptyMarker) {
                            onCurrentChange = new TextChangeLambda(currentPassword, (byte) 10);
                            composer.updateRememberedValue(onCurrentChange);
                        }
                        UiKit.textField(currentValue, (Function1) onCurrentChange, currentWidth, "Password saat ini", null, null, null, true, 0, 6, null, null,
                                null, composer, 817892784, 0, 7536);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1280914560);
                        composer.end(false);
                    }
                    String newValue = (String) newPassword.getValue();
                    UiModifier newWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    Object onNewChange = composer.rememberedValue();
                    if (onNewChange == emptyMarker) {
                        onNewChange = new TextChangeLambda(newPassword, (byte) 11);
                        composer.updateRememberedValue(onNewChange);
                    }
                    // The new-password field shows "Minimal 6 karakter" as extra text.
                    UiKit.textField(newValue, (Function1) onNewChange, newWidth, "Password baru", null, "Minimal 6 karakter", null, true, 0, 6, null,
                            null, null, composer, 818089392, 0, 7504);
                    String confirmValue = (String) confirmPassword.getValue();
                    UiModifier confirmWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    Object onConfirmChange = composer.rememberedValue();
                    if (onConfirmChange == emptyMarker) {
                        onConfirmChange = new TextChangeLambda(confirmPassword, (byte) 12);
                        composer.updateRememberedValue(onConfirmChange);
                    }
                    Function1 onConfirmValueChange = (Function1) onConfirmChange;
                    // The non-short-circuit | runs every changed() and changedInstance() check on
                    // each pass, whatever the earlier checks return.
                    boolean inputsChanged = composer.changed(hasPassword) | composer.changedInstance(owner) | composer.changedInstance(onSave);
                    Function0 action = this.action;
                    boolean submitChanged = inputsChanged | composer.changed(action);
                    Object submit = composer.rememberedValue();
                    if (submitChanged || submit == emptyMarker) {
                        // The byte 0 SavePasswordAction goes to the confirm field as its Function0
                        // argument. It captures all three password values, error, saving, onSave
                        // and action.
                        submit = new SavePasswordAction(hasPassword, owner, currentPassword, newPassword, confirmPassword, error, saving, onSave, action, (byte) 0);
                        composer.updateRememberedValue(submit);
                    }
                    UiKit.textField(confirmValue, onConfirmValueChange, confirmWidth, "Ulangi password baru", null, null, null, true, 0, 7, (Function0) submit,
                            null, null, composer, 817892784, 0, 6512);
                    // Closes the fields column.
                    composer.end(true);
                    String errorText = (String) error.getValue();
                    // No error text gives an empty group. Otherwise the text is shown with 12 of
                    // padding, in the danger content color.
                    if (errorText == null) {
                        composer.startReplaceGroup(-62999297);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-62999296);
                        TextStyleSpec errorStyle = ((AppTypography) composer.consume(typography)).body;
                        long errorColor = ((AppColors) composer.consume(colorScheme)).danger.content;
                        Texts.text(errorText, Paddings.padding(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13), errorColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                                errorStyle, composer, 48, 0, 131064);
                        composer.end(false);
                    }
                    UiModifier buttonsModifier = Paddings.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 20.0F, 0.0F, 0.0F, 13);
                    RowPolicy buttonsPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, new StartAlignmentLambda((byte) 1)), MultiHelper.HORIZONTAL_START, composer, 6);
                    int buttonsHashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap buttonsLocals = composer.currentCompositionLocalMap();
                    UiModifier buttonsMaterialized = CoreUtils.materializeModifier(composer, buttonsModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, buttonsPolicy);
                    NodeUpdater.set(setLocals, composer, buttonsLocals);
                    NodeHelpers.setCompositeKeyHash(buttonsHashCode, composer, setHash, composer);
                    NodeUpdater.set(setModifier, composer, buttonsMaterialized);
                    // Batal is disabled while saving holds true.
                    boolean cancelEnabled = !((Boolean) saving.getValue());
                    UiKit.button("Batal", onCancel, ButtonSizes.defaultSize(), ButtonTone.Default, ButtonStyle.Flat, null, cancelEnabled, false, null, null, composer, 27654, 928);
                    boolean loading = (Boolean) saving.getValue();
                    UiModifier saveModifier = ButtonSizes.defaultSize();
                    // Same keys as the submit handler, checked again because this handler has its
                    // own remembered slot.
                    boolean saveChanged = composer.changed(hasPassword) | composer.changedInstance(owner) | composer.changedInstance(onSave) | composer.changed(action);
                    Object save = composer.rememberedValue();
                    if (saveChanged || save == emptyMarker) {
                        // The byte 1 variant of the same action drives Simpan; while saving holds
                        // true the button is shown loading.
                        save = new SavePasswordAction(hasPassword, owner, currentPassword, newPassword, confirmPassword, error, saving, onSave, action, (byte) 1);
                        composer.updateRememberedValue(save);
                    }
                    UiKit.button("Simpan", (Function0) save, saveModifier, null, null, null, false, loading, null, null, composer, 6,
                            888);
                    // Closes the buttons row.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
