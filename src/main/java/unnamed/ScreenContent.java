/*
 * Supplies the bodies of many small Compose-style content lambdas in one Function3 class, choosing
 * the body from screenIndex on every invoke. Each call receives the Composer as the second
 * argument and change flags as the third; cases 0 and 1 also read an item from the first. Every
 * branch either emits its UI or calls skipToGroupEnd, and returns Unit. Most cases draw a single
 * header, title, loading indicator or notice, while the default case lays out a help panel about
 * webhook request headers and signing.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/** Composable bodies; screenIndex selects which one is drawn. */
public final class ScreenContent implements Function3<Object, Object, Object, Object> {
   /**
    * Chosen at construction and never changed; 0 to 17 pick a case, and any other value, including
    * negatives, falls to the default body.
    */
   public final byte screenIndex;

   public ScreenContent(byte screenIndex) {
      this.screenIndex = screenIndex;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      Modifiers modifier = Modifiers.INSTANCE;
      // Flag ORed into the change flags when the composer reports that arg1 changed; 2 is ORed
      // when it did not.
      int changed = 4;
      Unit unit = Unit.INSTANCE;
      switch (this.screenIndex) {
         case 0: {
            ColorBarItem item = (ColorBarItem) arg1;
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            // When bits 2 and 4 are both clear the caller gave no change state for the item, so
            // the composer is asked; an unchanged item turns flags 0 into 2, and a changed one
            // turns them into 4.
            if ((intValue & 6) == 0) {
               intValue |= !composer.changed(item) ? 2 : changed;
            }
            // The second argument is false only when the bits under 0x13 equal 18, that is bit 16
            // set, bit 2 set and bit 1 clear; flags 16 with an unchanged item become 18 and fail
            // that test, while flags 0 become 2 and pass.
            if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
               // Draws a full-width box of fixed height with padding, filled with the item's color
               // in a rectangle.
               BoxLayout.box(Backgrounds.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(Paddings.paddingAxes(modifier, 0.0F, ColorBarSizes.VERTICAL_PADDING, 1), 1.0F), ColorBarSizes.HEIGHT), item.color, Graphics.RECTANGLE), composer, 0);
            } else {
               // When the body is not executed, the composer moves past this group's stored
               // content instead of emitting it again.
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            SnackbarMessage entry = (SnackbarMessage) arg1;
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if ((intValue & 6) == 0) {
               intValue |= !composer.changed(entry) ? 2 : changed;
            }
            if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
               // The modifier chain is assembled in order: padding 16 and 8 with full width, a
               // shaped background, clip to the large shape, surface color, a 1-wide border in the
               // scheme's border color, then padding 16 and 14.
               UiModifier paddedModifier = SizeModifiers.fillMaxWidth(Paddings.paddingAxes(modifier, 16.0F, 8.0F, 0), 1.0F);
               CornerShape shape = Shapes.LARGE;
               UiModifier clippedModifier = ComposeHelpers.clip(ComposeUi.background(paddedModifier, shape, 16.0F, composer, 0), shape);
               CompositionLocalKey localColorScheme = ColorLocals.LOCAL_COLORS;
               UiModifier backgroundModifier = Backgrounds.background(clippedModifier, ((AppColors) composer.consume(localColorScheme)).surface, Graphics.RECTANGLE);
               long borderColor = ((AppColors) composer.consume(localColorScheme)).border;
               SolidBrush borderBrush = new SolidBrush(borderColor);
               UiModifier boxModifier = Paddings.paddingAxes(backgroundModifier.then(new BorderModifierNodeElement(1.0F, borderBrush, shape)), 16.0F, 14.0F, 0);
               LayoutPolicy measurePolicy = BoxLayout.measurePolicy(MultiHelper.ALIGN_TOP_START, false);
               // The key hash and local map are read from the composer before the node is started,
               // then stored on it below.
               int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
               LocalMap localMap = composer.currentCompositionLocalMap();
               UiModifier materializedModifier = CoreUtils.materializeModifier(composer, boxModifier);
               // A reusable node is started, created when the composer is inserting and reused
               // otherwise; the setters after it write into that node, and end(true) closes it
               // after the text child is emitted.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode();
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
               NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
               Integer keyHash = compositeKeyHash;
               NodeUpdater.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, keyHash);
               NodeUpdater.markUpdated(composer);
               NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materializedModifier);
               // The message text is drawn in body typography with the scheme's onSurface color.
               String text = entry.visuals.message;
               TextStyleSpec textStyle = ((AppTypography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).body;
               Texts.text(text, null, ((AppColors) composer.consume(localColorScheme)).onSurface, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 2: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            // Cases without an item test only the bits under 0x11: the second argument is false
            // just when bit 16 is set and bit 1 is clear, for example flags 16.
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               // Case 13 draws the same indicator with the same arguments.
               ComposeUi.loadingIndicator(null, null, composer, 0, 3);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 3: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               // Cases 3, 4, 6, 7, 8, 10, 11, 12, 15 and 16 each draw a section header with a
               // fixed label and identical extra arguments.
               ComposeUi.sectionHeader("Pengiriman webhook", null, composer, 6, 2);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 4: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               ComposeUi.sectionHeader("Sumber pembayaran hari ini", null, composer, 6, 2);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 5: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               // Cases 5 and 9 show a title in the topBar text style with default colors.
               Texts.text("Profil", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).topBar, composer, 6, 0,
                     131070);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 6: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               ComposeUi.sectionHeader("Akun", null, composer, 6, 2);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 7: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               ComposeUi.sectionHeader("Cara masuk", null, composer, 6, 2);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 8: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               ComposeUi.sectionHeader("Perangkat ini", null, composer, 6, 2);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 9: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               Texts.text("Pengaturan", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).topBar, composer, 6, 0,
                     131070);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 10: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               ComposeUi.sectionHeader("Tampilan", null, composer, 6, 2);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 11: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               ComposeUi.sectionHeader("Umum", null, composer, 6, 2);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 12: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               ComposeUi.sectionHeader("Aplikasi yang dipantau", null, composer, 6, 2);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 13: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               ComposeUi.loadingIndicator(null, null, composer, 0, 3);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 14: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               // Shows a notice with a fixed title and body and reads no other state.
               Widgets.notice("HP ini belum dipasangkan",
                     "Tidak ada QRIS yang dipasangkan ke HP ini di panel web, jadi HP ini tidak mencatat pembayaran. Uji koneksi dan simulasi tersedia setelah HP ini dipasangkan ke QRIS di panel.",
                     composer, 54);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 15: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               ComposeUi.sectionHeader("Pengiriman ke panel", null, composer, 6, 2);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 16: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               ComposeUi.sectionHeader("Format yang dikirim", null, composer, 6, 2);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 17: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               // Delegates to the appearance row, passing 0 as its first argument.
               SettingsRows.appearanceRow(0, composer);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // Every index other than 0 to 17 lands here and draws the webhook header help: a bold
         // title, four header rows, a divider, an explanation of the signed text, an example and a
         // closing note.
         default: {
            Composer composer = (Composer) arg2;
            int intValue = (Integer) arg3;
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               // The title style is the body style copied with semi-bold weight, and titleWeight
               // is reused for the second heading below.
               TextStyleSpec titleStyle = AppTheme.typography(composer).body;
               FontWeightValue titleWeight = FontWeights.SEMI_BOLD;
               Texts.text("Header yang dikirim", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                     TextStyleSpec.copy(titleStyle, 0L, 0L, titleWeight, null, 0L, null, 0L, null, 16777211), composer, 6, 0, 131070);
               Spacers.spacer(composer, SizeModifiers.size(modifier, 8.0F));
               WebhookHelp.headerRow(MaterialIcons.send(), "X-Tampi-Event", "payment.received atau ping", composer, 432);
               WebhookHelp.headerRow(MaterialIcons.info(), "X-Tampi-Event-Id",
                     "ID unik, sama di setiap pengiriman ulang. Pakai untuk mencegah data dobel", composer, 432);
               // Outlined.Schedule icon, built once and cached
               VectorIcon scheduleIcon = ComposeNodes.cachedScheduleIcon;
               // The icon is built only while the shared cache field is null and is stored back
               // once built, so later compositions reuse the same VectorIcon.
               if (scheduleIcon == null) {
                  VectorIconBuilder iconBuilder = new VectorIconBuilder("Outlined.Schedule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = PathFillType.NON_ZERO;
                  SolidBrush fill = new SolidBrush(ColorValues.BLACK);
                  // Each call below appends to one path, whose recorded data is added to the icon
                  // builder with a solid black fill once complete.
                  fe2 path = new fe2((byte) 0);
                  path.h(11.99F, 2.0F);
                  path.b(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                  path.j(4.47F, 10.0F, 9.99F, 10.0F);
                  path.b(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                  path.i(17.52F, 2.0F, 11.99F, 2.0F);
                  path.a();
                  path.h(12.0F, 20.0F);
                  path.c(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                  path.j(3.58F, -8.0F, 8.0F, -8.0F);
                  path.j(8.0F, 3.58F, 8.0F, 8.0F);
                  path.j(-3.58F, 8.0F, -8.0F, 8.0F);
                  path.a();
                  path.h(12.5F, 7.0F);
                  path.f(11.0F, 7.0F);
                  path.l(6.0F);
                  path.g(5.25F, 3.15F);
                  path.g(0.75F, -1.23F);
                  path.g(-4.5F, -2.67F);
                  path.a();
                  VectorIconBuilder.addPath(iconBuilder, path.a, fill);
                  scheduleIcon = iconBuilder.build();
                  ComposeNodes.cachedScheduleIcon = scheduleIcon;
               }
               // The cached or freshly built icon marks the timestamp header row.
               WebhookHelp.headerRow(scheduleIcon, "X-Tampi-Timestamp", "Waktu kirim dalam detik unix", composer, 432);
               WebhookHelp.headerRow(MaterialIcons.lock(), "X-Tampi-Signature",
                     "Berisi sha256= lalu hasil HMAC-SHA256 dari teks \"timestamp.body\" memakai secret", composer,
                     432);
               // The divider separates the header rows from the explanation of the signed text.
               ComposeUi.divider(Paddings.paddingAxes(modifier, 0.0F, 12.0F, 1), composer, 6, 0);
               Texts.text("Apa itu \"timestamp.body\"?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                     TextStyleSpec.copy(AppTheme.typography(composer).body, 0L, 0L, titleWeight, null, 0L, null, 0L, null, 16777211), composer, 6, 0, 131070);
               // The explanation, the example label and the closing note share caption typography
               // and the muted color, each read again from the theme.
               TextStyleSpec bodyStyle = AppTheme.typography(composer).caption;
               long bodyColor = AppTheme.colors(composer).muted;
               Texts.text("Teks yang ditandatangani adalah gabungan tiga bagian tanpa spasi: nilai header X-Tampi-Timestamp, sebuah titik, lalu isi body persis seperti yang diterima server (sebelum di-parse sebagai JSON).",
                     Paddings.padding(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), bodyColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48,
                     0, 131064);
               // The example label is caption text copied with medium weight and sits above the
               // rendered signed example.
               TextStyleSpec exampleStyle = TextStyleSpec.copy(AppTheme.typography(composer).caption, 0L, 0L, FontWeights.MEDIUM, null, 0L, null, 0L, null, 16777211);
               long exampleColor = AppTheme.colors(composer).muted;
               Texts.text("Contoh", Paddings.padding(modifier, 0.0F, 10.0F, 0.0F, 0.0F, 13), exampleColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                     exampleStyle, composer, 54, 0, 131064);
               WebhookHelp.signedExample(0, composer);
               TextStyleSpec noteStyle = AppTheme.typography(composer).caption;
               long noteColor = AppTheme.colors(composer).muted;
               // The closing note tells the server side to recompute the HMAC with the same
               // secret, compare it to the signature header, and reject timestamps more than five
               // minutes off.
               Texts.text("Di server, hitung HMAC-SHA256 dari teks tersebut memakai secret yang sama, lalu bandingkan hasilnya dengan header X-Tampi-Signature. Tolak permintaan jika stempel waktunya berselisih lebih dari 5 menit dari waktu server, untuk mencegah permintaan lama dikirim ulang oleh pihak lain.",
                     Paddings.padding(modifier, 0.0F, 10.0F, 0.0F, 0.0F, 13), noteColor, 0L, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer,
                     48, 0, 131064);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
