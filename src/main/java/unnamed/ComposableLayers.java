/*
 * Two restartable composable functions place a single layout node. layout supplies a default
 * modifier, remembers one LayoutState across recompositions and hands off to layoutWithState.
 * layoutWithState creates or reuses the node, writes its state, parent, policy, locals, modifier
 * and key hash, and registers a side effect tied to the state. Each function turns the caller's
 * changed bits into a dirty mask with two bits per parameter. It skips its body when every
 * parameter reads as unchanged, and after endRestartGroup it stores a restart object that can
 * re-run it with the same arguments.
 */
package unnamed;

public abstract class ComposableLayers {
    public static final Object sentinel = new Object();
    public static final TaggedKey defaultKey = new TaggedKey((byte) 4);

    public static final void layout(UiModifier modifier, Invokable2 invokable2, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1298353104);
        // Bit 1 of defaults means the caller left modifier out. Its dirty slot is then forced to
        // 6, so the modifier is never compared and is replaced by Modifiers.empty below.
        int useDefaultModifier = defaults & 1;
        int dirty;
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(invokable2) ? 32 : 16;
        }
        // The body is skipped only when bit 1 is clear and dirty & 19 equals 18, that is, when the
        // modifier slot reads 2 and the invokable slot reads 16.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            if (useDefaultModifier != 0) {
                modifier = Modifiers.empty;
            }
            // A fresh LayoutState is stored only when the slot holds the empty marker, as on first
            // insertion. Later passes get the same instance back.
            Object obj = composer.rememberedValue();
            if (obj == EmptyMarker.insertLock) {
                obj = new LayoutState(ReusePolicies.insertAfterRow);
                composer.updateRememberedValue(obj);
            }
            // Shifting by 3 moves the modifier bits from 6 to 48 and the invokable bits from 48 to
            // 384, which are the callee's slots. The 1008 mask drops bit 1 and leaves the state
            // slot at zero, so the callee compares the state itself. For dirty 20 the callee gets
            // 160, which is 32 plus 128.
            layoutWithState((LayoutState) obj, modifier, invokable2, composer, (dirty << 3) & 1008);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart keeps the caller's changed and defaults rather than dirty, so a re-run
            // redoes its own comparisons.
            scopeUpdate.updateBlock = new LayoutRestart(modifier, invokable2, changed, defaults);
        }
    }

    public static final void layoutWithState(LayoutState layoutState, UiModifier modifier, Invokable2 invokable2, Composer composer, int changed) {
        composer.startRestartGroup(-511989831);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(layoutState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(invokable2) ? 256 : 128;
        }
        // 147 covers bit 1 plus the low two bits of each of the three slots. The body is skipped
        // only at 146, where all three slots read as unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // Long.hashCode folds the 64-bit compound key into an int by XOR of its high and low
            // halves. The result is boxed below for the key-hash setter.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionParent parent = CompositionHelpers.imageToBuffer(composer);
            UiModifier sVGMemoryCache = ModifierMaterializer.getSVGMemoryCache(composer, modifier);
            LocalMap localMap = composer.currentCompositionLocalMap();
            // The node is created on insertion and reused otherwise. The setter rows up to
            // end(true) must stay inside this node group.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeRows.composeRow(layoutState.stateSetter, composer, layoutState);
            NodeRows.composeRow(layoutState.contextSetter, composer, parent);
            NodeRows.composeRow(layoutState.policySetter, composer, invokable2);
            UiNodes.companion.getClass();
            NodeRows.composeRow(NodeSetters.setLocalMap, composer, localMap);
            NodeRows.finishRow(composer);
            NodeRows.composeRow(NodeSetters.setModifier, composer, sVGMemoryCache);
            Integer keyHashValue = keyHash;
            NodeRows.composeRow(NodeSetters.setKeyHash, composer, keyHashValue);
            composer.end(true);
            // Either branch opens a replace group under its own key, so a group exists at this
            // position whether or not the effect is registered.
            if (!composer.isSkipping()) {
                composer.startReplaceGroup(-1259245908);
                boolean stateChanged = composer.changedInstance(layoutState);
                Object effect = composer.rememberedValue();
                // A new effect is built when the state instance changed or nothing is remembered
                // yet, so the effect always refers to the current LayoutState.
                if (stateChanged || effect == EmptyMarker.insertLock) {
                    effect = new TaggedAction(layoutState, (byte) 28);
                    composer.updateRememberedValue(effect);
                }
                CoreUtils.sideEffect((Action) effect, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1259187287);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new TaggedRestart(layoutState, modifier, invokable2, changed, (byte) 13);
        }
    }
}
