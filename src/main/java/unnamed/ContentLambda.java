/*
 * Renders one of four composable blocks, picked by the kind byte: a sign-out confirmation dialog
 * body, a list of notification entries, a main-screen wrapper fed by two State values, and a daily
 * payment summary card. The three constructor objects are the captured inputs, and each branch
 * casts them to the types it expects, so the kind and the argument order must match at
 * construction. Every branch checks shouldExecute first and calls skipToGroupEnd when that check
 * declines. Layout nodes are opened with startReusableNode, filled through NodeUpdater setters and
 * closed with end(true), and these calls must stay balanced.
 */
package unnamed;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

/**
 * Invoked with a scope, a Composer and a boxed int of changed flags; kind 0, 1 and 2 have their
 * own branches, and every other kind falls to the summary card.
 */
public final class ContentLambda implements ComposableFunction {
    /**
     * Picks the branch in invoke. A value outside 0 to 2 selects the summary card, so a wrong kind
     * leads to a ClassCastException on the captured objects.
     */
    public final byte kind;
    /**
     * Captured inputs, cast per branch: kind 0 uses (cancel, confirm, confirm tone), kind 1 uses
     * (entries, selected id, row click), kind 2 uses (content, two States), and the default uses
     * (summary, today, week state).
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ContentLambda(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Returns Unit in every branch. The composer and flags arrive as Object and are cast at the
     * top of each branch.
     */
    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        byte kind = this.kind;
        // Sentinel that rememberedValue returns for a slot that has never been written, used to
        // build click lambdas on first composition.
        MultiHelper empty = ComposerConstants.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Sign-out confirmation: a bold title, a muted explanation, then a full-width row
            // holding a cancel button and a confirm button.
            case 0:
                {
                    Function0Block onCancel = (Function0Block) first;
                    Function0Block onConfirm = (Function0Block) second;
                    ButtonTone confirmTone = (ButtonTone) third;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Bit 0 and the 0x11 mask of the changed flags feed shouldExecute; when it
                    // declines, the else branch skips the group so earlier output stays.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        CompositionLocalKey typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
                        // The title copies the theme title style with only the weight changed to
                        // bold; the final int is the mask that tells copy which arguments to use.
                        Texts.text("Keluar dari akun?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                TextStyleSpec.copy(((AppTypography) composer.consume(typographyLocal)).title, 0L, 0L, FontWeights.BOLD, null, 0L, null, 0L, null, 16777211), composer, 0, 0,
                                131070);
                        TextStyleSpec bodyStyle = ((AppTypography) composer.consume(typographyLocal)).body;
                        long mutedColor = ((AppColors) composer.consume(ColorLocals.LOCAL_COLORS)).muted;
                        EmptyModifier base = EmptyModifier.INSTANCE;
                        // The explanation sits 8 dp below the title and uses the muted theme
                        // color.
                        Texts.text("Tampi akan berhenti membaca notifikasi, dan pengaturan webhook di HP ini dihapus sampai kamu masuk lagi.",
                                LayoutHelpers.padding(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48,
                                0, 131064);
                        // The button row fills the width and sits 20 dp below the text; children
                        // are spaced 8 dp apart.
                        UiModifier rowModifier = LayoutHelpers.padding(SizeModifiers.fillWidth(base, 1.0F), 0.0F, 20.0F, 0.0F, 0.0F, 13);
                        RowPolicy rowPolicy = RowLayout.rowPolicy(new SpacedArrangement(8.0F, new Logger2((byte) 1)), MultiHelper.HORIZONTAL_START, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentCompositionLocalMap();
                        UiModifier materialized = LayoutNodes.materialize(composer, rowModifier);
                        // A node must be created while inserting or reused otherwise before the
                        // setters below run; they write into whichever node is current.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.update(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
                        NodeUpdater.update(NodeSetters.SET_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.update(NodeSetters.SET_HASH, composer, keyHashValue);
                        NodeUpdater.applyKeyHash(composer);
                        NodeUpdater.update(NodeSetters.SET_MODIFIER, composer, materialized);
                        // Cancel always uses the default tone and flat style, while confirm takes
                        // the tone passed in as the third captured object.
                        LayoutHelpers.button("Batal", onCancel, ButtonSizes.defaultSize(), ButtonTone.Default, ButtonStyle.Flat, null, false, false, null, null, composer, 27648,
                                992);
                        LayoutHelpers.button("Keluar", onConfirm, ButtonSizes.defaultSize(), confirmTone, null, null, false, false, null, null, composer, 0, 1008);
                        // Closes the row node opened by startReusableNode.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Notification list: one row per entry, with an indented separator before every row
            // except the first.
            case 1:
                {
                    Iterable list = (List) first;
                    Long selectedId = (Long) second;
                    Function1Block listRowClick = (Function1Block) third;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        int idx = 0;
                        // idx is the zero-based position of the entry; a negative value can only
                        // come from int overflow and throws before any use.
                        for (Object item : list) {
                            int nextIdx = idx + 1;
                            if (idx < 0) {
                                CollectionErrors.throwIndexOverflow();
                                throw null;
                            }
                            NotificationEntry entry = (NotificationEntry) item;
                            // The two branches use different group keys so the composer can tell
                            // "separator present" from "no separator"; the group wraps only the 64
                            // dp-indented spacer and is closed right after.
                            if (idx > 0) {
                                composer.startReplaceGroup(1279797959);
                                LayoutNodes.spacer(LayoutHelpers.padding(EmptyModifier.INSTANCE, 64.0F, 0.0F, 0.0F, 0.0F, 14), composer, 6, 0);
                            } else {
                                composer.startReplaceGroup(1019073351);
                            }
                            composer.end(false);
                            long entryId = entry.id;
                            // A row is selected only when selectedId is non-null and equals the
                            // entry id; a null id leaves every row unselected.
                            boolean selected = selectedId != null && selectedId.longValue() == entryId;
                            // The per-row click lambda is kept in the remembered slot and rebuilt
                            // only when the shared click handler or this entry changes, or on
                            // first use.
                            boolean clickChanged = composer.changed(listRowClick) | composer.changedInstance(entry);
                            Object onClick = composer.rememberedValue();
                            if (clickChanged || onClick == empty) {
                                onClick = new ClickLambda(listRowClick, entry, (byte) 20);
                                composer.updateRememberedValue(onClick);
                            }
                            ComposeHelpers.NotificationItem(entry, selected, (Function0Block) onClick, null, composer, 0, 8);
                            idx = nextIdx;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Passes the current values of both States and the content callback to mainScreen;
            // reading the States here ties this block to their changes.
            case 2:
                {
                    Function0Block content = (Function0Block) first;
                    State showPermissionState = (State) second;
                    State toggleEnabledState = (State) third;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        MiscUtils.mainScreen((ScreenState) showPermissionState.getValue(), (Boolean) toggleEnabledState.getValue(), content, composer, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Daily summary card for kind 3 and above: today's total, count and trend, a seven-day
            // block with the selected day and total, a weekly chart and today's largest payment.
            default:
                {
                    DailySummary summary = (DailySummary) first;
                    LocalDate today = (LocalDate) second;
                    WeekState firstDayOfWeek = (WeekState) third;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextStyleSpec eyebrowStyle = ThemeAccess.typography(composer).body;
                        Texts.text("Diterima hari ini", null, ThemeAccess.colors(composer).muted, 0L, 0L, null, 0L, 0, false, 0, 0, eyebrowStyle, composer, 6, 0,
                                131066);
                        long total = summary.total;
                        long peak = summary.largest;
                        List dayTotals = summary.dayTotals;
                        String display = Formatters.formatAmount(total);
                        TextStyleSpec displayStyle = ThemeAccess.typography(composer).display;
                        // Long amounts shrink: a formatted string over 12 characters gets 34 sp
                        // text on a 40 sp line instead of 44 on 52, so a 13-character amount uses
                        // the smaller size.
                        long fontSize = ComposeHelpers.sp(display.length() > 12 ? 34 : 44);
                        long lineHeight = ComposeHelpers.sp(display.length() > 12 ? 40 : 52);
                        TextStyleSpec amountStyle = TextStyleSpec.copy(displayStyle, 0L, fontSize, FontWeights.BOLD, null, 0L, null, lineHeight, null, 16646137);
                        EmptyModifier base = EmptyModifier.INSTANCE;
                        Texts.text(display, LayoutHelpers.padding(base, 0.0F, 2.0F, 0.0F, 0.0F, 13), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, amountStyle, composer,
                                48, 0, 131068);
                        int count = summary.count;
                        String countText;
                        // Count text: 0 gives a no-payments-today message, 1 gives a fixed
                        // singular line, and any other count adds the average from integer
                        // division, e.g. total 100000 over 3 gives 33333.
                        if (count != 0) {
                            if (count != 1) {
                                countText = count + " transaksi, rata-rata " + Formatters.formatAmount(count == 0 ? 0L : total / count);
                            } else {
                                countText = "1 transaksi";
                            }
                        } else {
                            countText = "Belum ada pembayaran hari ini";
                        }
                        TextStyleSpec bodyStyle = ThemeAccess.typography(composer).body;
                        Texts.text(countText, null, ThemeAccess.colors(composer).muted, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        long yesterdayTotal = summary.yesterdayTotal;
                        Integer percent;
                        // No percentage when yesterday's total is zero, which avoids dividing by
                        // zero.
                        if (yesterdayTotal == 0L) {
                            percent = null;
                        } else {
                            // Integer division truncates toward zero: total 15000 against 10000
                            // gives 50, but 9950 against 10000 gives -5000/10000 = 0, which shows
                            // as unchanged.
                            percent = (int) ((total - yesterdayTotal) * 100L / yesterdayTotal);
                        }
                        ButtonTone neutralTone = ButtonTone.Default;
                        LabelPair trend;
                        // Trend choice: no yesterday total but money today gives a neutral note;
                        // no yesterday total and nothing today gives no badge; positive is
                        // Success, negative is Warning, zero is neutral.
                        if (percent == null && total > 0L) {
                            trend = new LabelPair("Kemarin belum ada pembayaran", neutralTone);
                        } else if (percent == null) {
                            trend = null;
                        } else if (percent.intValue() > 0) {
                            String trendLabel = "Naik " + percent + "% dari kemarin";
                            trend = new LabelPair(trendLabel, ButtonTone.Success);
                        } else if (percent.intValue() < 0) {
                            // The drop is shown as a positive number, e.g. -30 becomes 30 between
                            // the two text pieces.
                            String trendLabel = StringUtils.surround(-percent.intValue(), "Turun ", "% dari kemarin");
                            trend = new LabelPair(trendLabel, ButtonTone.Warning);
                        } else {
                            trend = new LabelPair("Sama dengan kemarin", neutralTone);
                        }
                        // Separate group keys for the badge and no-badge cases; the badge sits 10
                        // dp below the count text.
                        if (trend == null) {
                            composer.startReplaceGroup(-1150834064);
                        } else {
                            composer.startReplaceGroup(-1150834063);
                            String trendText = (String) trend.first;
                            ButtonTone trendTone = (ButtonTone) trend.second;
                            Widgets.badge(trendText, LayoutHelpers.padding(base, 0.0F, 10.0F, 0.0F, 0.0F, 13), trendTone, null, null, composer, 48, 24);
                        }
                        composer.end(false);
                        // 16 dp vertical gap before the seven-day row.
                        LayoutNodes.spacer(LayoutHelpers.paddingAxes(base, 0.0F, 16.0F, 1), composer, 6, 0);
                        HorizontalBias rowAlignment = MultiHelper.HORIZONTAL_END;
                        // Row of two columns: a weighted column on the left and a bottom-biased
                        // total column on the right.
                        RowPolicy rowPolicy = RowLayout.rowPolicy(Arrangements.START, rowAlignment, composer, 48);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap rowLocals = composer.currentCompositionLocalMap();
                        UiModifier rowModifier = LayoutNodes.materialize(composer, base);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
                        NodeUpdater.update(setPolicy, composer, rowPolicy);
                        NodeSetter setLocals = NodeSetters.SET_LOCALS;
                        NodeUpdater.update(setLocals, composer, rowLocals);
                        Integer rowHashValue = rowHash;
                        NodeSetter setHash = NodeSetters.SET_HASH;
                        NodeUpdater.update(setHash, composer, rowHashValue);
                        NodeUpdater.applyKeyHash(composer);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        NodeUpdater.update(setModifier, composer, rowModifier);
                        // Weight 1 with fill lets the left column take the space the total column
                        // leaves.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        VerticalBias startAlignment = MultiHelper.VERTICAL_TOP;
                        VerticalArrangement topArrangement = Arrangements.TOP;
                        ColumnPolicy weekPolicy = ColumnLayout.columnPolicy(topArrangement, startAlignment, composer, 0);
                        int weekHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap weekLocals = composer.currentCompositionLocalMap();
                        UiModifier weekModifier = LayoutNodes.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.update(setPolicy, composer, weekPolicy);
                        NodeUpdater.update(setLocals, composer, weekLocals);
                        NodeHashes.apply(weekHash, composer, setHash, composer);
                        NodeUpdater.update(setModifier, composer, weekModifier);
                        // The label uses the body style copied with medium weight.
                        Texts.text("7 hari terakhir", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                TextStyleSpec.copy(ThemeAccess.typography(composer).body, 0L, 0L, FontWeights.MEDIUM, null, 0L, null, 0L, null, 16777211), composer, 6, 0, 131070);
                        // getOrNull yields null for an index outside dayTotals, and then no
                        // caption is shown; the empty group keeps the group structure the same in
                        // both cases.
                        DayTotal selectedDay = (DayTotal) ListUtils.getOrNull(firstDayOfWeek.selectedIndex(), dayTotals);
                        if (selectedDay != null) {
                            composer.startReplaceGroup(-513210270);
                            String dayLabel = Formatters.formatDay(selectedDay.day, today);
                            int dayCount = selectedDay.count;
                            // Caption reads as the formatted day, a colon, then the count, e.g.
                            // "label: 4 transaksi".
                            String dayText = new StringBuilder(dayLabel).append(": ").append(dayCount).append(" transaksi").toString();
                            TextStyleSpec captionStyle = ThemeAccess.typography(composer).caption;
                            Texts.text(dayText, null, ThemeAccess.colors(composer).muted, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-512987721);
                            composer.end(false);
                        }
                        // Closes the left column; the next two end(true) calls close the total
                        // column and then the row.
                        composer.end(true);
                        ColumnPolicy totalPolicy = ColumnLayout.columnPolicy(topArrangement, MultiHelper.VERTICAL_BOTTOM, composer, 48);
                        int totalHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap totalLocals = composer.currentCompositionLocalMap();
                        UiModifier totalModifier = LayoutNodes.materialize(composer, base);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.update(setPolicy, composer, totalPolicy);
                        NodeUpdater.update(setLocals, composer, totalLocals);
                        NodeHashes.apply(totalHash, composer, setHash, composer);
                        NodeUpdater.update(setModifier, composer, totalModifier);
                        TextStyleSpec totalLabelStyle = ThemeAccess.typography(composer).caption;
                        Texts.text("Total", null, ThemeAccess.colors(composer).muted, 0L, 0L, null, 0L, 0, false, 0, 0, totalLabelStyle, composer, 6, 0, 131066);
                        // The right-hand total is the sum of every entry in dayTotals, independent
                        // of the selected day.
                        Iterator iterator = dayTotals.iterator();
                        long sum = 0L;
                        while (iterator.hasNext()) {
                            sum += ((DayTotal) iterator.next()).amount;
                        }
                        String sumText = Formatters.formatAmount(sum);
                        CompositionLocalKey typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
                        Texts.text(sumText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                TextStyleSpec.copy(((AppTypography) composer.consume(typographyLocal)).body, 0L, 0L, FontWeights.BOLD, null, 0L, null, 0L, null, 16777211), composer, 0, 0,
                                131070);
                        composer.end(true);
                        composer.end(true);
                        List chartDays = summary.dayTotals;
                        int selectedIndex = firstDayOfWeek.selectedIndex();
                        // The chart's select callback is remembered and rebuilt only when the week
                        // state instance changes, or on first use.
                        boolean weekChanged = composer.changed(firstDayOfWeek);
                        Object onSelect = composer.rememberedValue();
                        if (weekChanged || onSelect == empty) {
                            onSelect = new WeekSelectLambda(firstDayOfWeek, (byte) 0);
                            composer.updateRememberedValue(onSelect);
                        }
                        MiscUtils.weeklyChart(chartDays, selectedIndex, today, (Function1Block) onSelect, LayoutHelpers.padding(base, 0.0F, 12.0F, 0.0F, 0.0F, 13), composer, 24576);
                        // Largest-payment line only when largest is positive; otherwise an empty
                        // group with its own key is emitted.
                        if (peak > 0L) {
                            composer.startReplaceGroup(-1149673733);
                            String peakText = "Pembayaran terbesar hari ini ".concat(Formatters.formatAmount(peak));
                            TextStyleSpec supportStyle = ((AppTypography) composer.consume(typographyLocal)).caption;
                            long mutedColor = ((AppColors) composer.consume(ColorLocals.LOCAL_COLORS)).muted;
                            Texts.text(peakText, LayoutHelpers.padding(base, 0.0F, 12.0F, 0.0F, 0.0F, 13), mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, supportStyle,
                                    composer, 48, 0, 131064);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1149427407);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
