/*
 * Renders the body of the verify-email screen inside a column scope. It draws a clickable
 * back-arrow header, a message naming the address, a warning panel about the spam and promotion
 * folders, and optional success and error banners. Below those come a verify button and a resend
 * link with a countdown. The captured MutableValue and timer fields are read to decide what to
 * show, and the same instances are passed into the remembered click actions. Node and group calls
 * must stay paired and nested: each startReusableNode is closed by end(true), and each
 * startReplaceGroup by end(false).
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * invoke takes the column scope, the composer and a boxed Integer of change flags, and always
 * returns Unit.
 */
public final class VerifyEmailSentContent implements ComposableFunction {
   /**
    * Values captured at construction. Every invoke reads them fresh, so state changes show up on
    * the next run.
    */
   public final Session $session;
   public final AccountViewModel $viewModel;
   public final IntStateValue $resendTimer;
   public final String $email;
   public final MutableValue $successMessage;
   public final MutableValue $errorMessage;
   public final MutableValue $enabled;
   public final MutableValue $isSending;

   public VerifyEmailSentContent(
      Session session,
      AccountViewModel viewModel,
      IntStateValue resendTimer,
      String email,
      MutableValue successMessage,
      MutableValue errorMessage,
      MutableValue enabled,
      MutableValue isSending
   ) {
      this.$session = session;
      this.$viewModel = viewModel;
      this.$resendTimer = resendTimer;
      this.$email = email;
      this.$successMessage = successMessage;
      this.$errorMessage = errorMessage;
      this.$enabled = enabled;
      this.$isSending = isSending;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      String email = this.$email;
      ColumnLayoutScope scope = (ColumnLayoutScope)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Calling getClass makes a null scope throw NullPointerException before any composer work.
      scope.getClass();
      // When neither bit 2 nor bit 4 is set, the scope's change state is filled in: 4 if the
      // composer reports the scope changed, otherwise 2.
      if ((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }

      // The second argument is false only when the bits under mask 0x13 equal exactly 18. For
      // example, changed = 22 gives 22 & 0x13 = 18, so it is false. If shouldExecute returns
      // false, the whole body is skipped through skipToGroupEnd.
      if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
         Modifiers modifier = Modifiers.EMPTY;
         // Header box: 16 of top padding, a 48-square size, clipped to the large shape and filled
         // with the theme background.
         UiModifier headerSize = SizeModifiers.size(UiKit.paddingDefault(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13), 48.0F);
         CornerShape largeShape = Shapes.LARGE;
         UiModifier headerClip = ComposeHelpers.clip(headerSize, largeShape);
         long headerColor = AppTheme.colors(composer).background;
         BackgroundShape rectangle = Graphics.RECTANGLE;
         UiModifier headerBackground = Backgrounds.background(headerClip, headerColor, rectangle);
         SemanticRole headerRole = new SemanticRole(0);
         Session session = this.$session;
         boolean sessionChanged = composer.changedInstance(session);
         AccountViewModel viewModel = this.$viewModel;
         boolean headerChanged = sessionChanged | composer.changedInstance(viewModel);
         Object changeEmailAction = composer.rememberedValue();
         MultiHelper empty = ComposeSentinels.EMPTY;
         // A new action is built only when the session or view model instance changed, or when no
         // value has been remembered yet. Otherwise the stored one is reused across invocations.
         if (headerChanged || changeEmailAction == empty) {
            changeEmailAction = new ViewModelAction(session, viewModel, (byte)15);
            composer.updateRememberedValue(changeEmailAction);
         }

         UiModifier headerClickable = ClickModifiers.clickable(
            headerBackground,
            false,
            "Ganti email",
            headerRole,
            (Action)changeEmailAction,
            9
         );
         // Policy, key hash, local map and modifier are all computed before the node starts, so
         // they can be written into it right after.
         LayoutPolicy boxPolicy = BoxLayout.measurePolicy(MultiHelper.ALIGN_CENTER, false);
         int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap boxLocalMap = composer.currentCompositionLocalMap();
         UiModifier boxModifier = CoreUtils.materializeModifier(composer, headerClickable);
         UiNodeFactory.COMPANION.getClass();
         composer.startReusableNode();
         // While inserting, a fresh node is created; on later runs the existing node is reused.
         if (composer.inserting) {
            composer.createNode();
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
         ComposeNodes.update(setMeasurePolicy, composer, boxPolicy);
         NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
         ComposeNodes.update(setLocalMap, composer, boxLocalMap);
         Integer boxKeyHashValue = boxKeyHash;
         NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
         ComposeNodes.update(setKeyHash, composer, boxKeyHashValue);
         // Pending work is applied after the key hash and before the modifier is set, and the row
         // and column nodes below keep the same order of setters.
         ComposeNodes.applyPending(composer);
         NodeSetter setModifier = NodeSetters.SET_MODIFIER;
         ComposeNodes.update(setModifier, composer, boxModifier);
         IconComposable.render(Graphics.arrowBack(), "Ganti email", null, AppTheme.colors(composer).primary, composer, 48, 4);
         // Closes the header box node opened above, so the message and panel that follow are
         // siblings of the header, not its children.
         composer.end(true);
         AnnotatedBuilder messageBuilder = new AnnotatedBuilder();
         messageBuilder.append("Kami sudah mengirim link verifikasi ke ");
         long primaryColor = AppTheme.colors(composer).primary;
         FontWeightValue boldWeight = FontWeightValue.BOLD;
         // The email alone gets primary colour and bold weight; the text around it keeps the
         // default style.
         int emailStyle = messageBuilder.pushStyle(
            new TextSpanStyle(primaryColor, 0L, boldWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530)
         );

         try {
            messageBuilder.append(email);
         } finally {
            // The pop sits in finally, so the style is closed even if the append throws, and the
            // trailing sentence is never styled by mistake.
            messageBuilder.pop(emailStyle);
         }

         messageBuilder.append(". Buka emailnya, ketuk link itu, lalu kembali ke sini.");
         ComposeHelpers.LabeledRow("Cek emailmu", messageBuilder.toAnnotatedString(), UiKit.paddingDefault(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), composer, 390, 0);
         // Warning panel: 24 of top padding, full width, clipped to the medium shape, filled with
         // the warning container colour, then padded by 16 inside.
         UiModifier panelModifier = UiKit.padding(
            Backgrounds.background(
               ComposeHelpers.clip(SizeModifiers.fillMaxWidth(UiKit.paddingDefault(modifier, 0.0F, 24.0F, 0.0F, 0.0F, 13), 1.0F), Shapes.MEDIUM),
               AppTheme.colors(composer).warning.container,
               rectangle
            ),
            16.0F
         );
         RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, MultiHelper.VERTICAL_TOP, composer, 0);
         int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap rowLocalMap = composer.currentCompositionLocalMap();
         UiModifier rowModifier = CoreUtils.materializeModifier(composer, panelModifier);
         // Opens the row node that holds the icon and the text column; end(true) at the bottom of
         // the panel closes it.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode();
         } else {
            composer.useNode();
         }

         ComposeNodes.update(setMeasurePolicy, composer, rowPolicy);
         ComposeNodes.update(setLocalMap, composer, rowLocalMap);
         // Same key-hash write as the header box, done through a helper that also receives the
         // setter.
         NodeHelpers.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
         ComposeNodes.update(setModifier, composer, rowModifier);
         VectorIcon warningIcon = ComposeNodes.cachedReportIcon;
         // The outlined report icon is built once and then cached.
         if (warningIcon == null) {
            // The icon uses a 24 by 24 size and viewport, so the path coordinates below are in
            // that space.
            VectorIconBuilder iconBuilder = new VectorIconBuilder("Outlined.ReportGmailerrorred", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathFillType.NON_ZERO;
            long black = ColorValues.BLACK;
            SolidBrush outlineBrush = new SolidBrush(black);
            // The outline is two closed octagons: an outer one reaching from 3 to 21 and an inner
            // one reaching from 5 to 19, which together form a ring.
            PathBuilder outline = new PathBuilder((byte)0);
            outline.moveTo(15.73F, 3.0F);
            outline.horizontalLineTo(8.27F);
            outline.lineTo(3.0F, 8.27F);
            outline.relativeVerticalLineTo(7.46F);
            outline.lineTo(8.27F, 21.0F);
            outline.relativeHorizontalLineTo(7.46F);
            outline.lineTo(21.0F, 15.73F);
            outline.verticalLineTo(8.27F);
            outline.lineTo(15.73F, 3.0F);
            outline.close();
            outline.moveTo(19.0F, 14.9F);
            outline.lineTo(14.9F, 19.0F);
            outline.horizontalLineTo(9.1F);
            outline.lineTo(5.0F, 14.9F);
            outline.verticalLineTo(9.1F);
            outline.lineTo(9.1F, 5.0F);
            outline.relativeHorizontalLineTo(5.8F);
            outline.lineTo(19.0F, 9.1F);
            outline.relativeVerticalLineTo(5.8F);
            outline.close();
            VectorIconBuilder.addPath(iconBuilder, outline.nodes, outlineBrush);
            SolidBrush dotBrush = new SolidBrush(black);
            ArrayList dotNodes = new ArrayList(32);
            // A dot of radius 1 centred on (12, 16): the path moves to (11, 16) and then draws two
            // half arcs, to (13, 16) and back.
            dotNodes.add(new PathMoveTo(12.0F, 16.0F));
            dotNodes.add(new PathRelativeMoveTo(-1.0F, 0.0F));
            dotNodes.add(new PathRelativeArcTo(1.0F, 1.0F, 0.0F, true, true, 2.0F, 0.0F));
            dotNodes.add(new PathRelativeArcTo(1.0F, 1.0F, 0.0F, true, true, -2.0F, 0.0F));
            VectorIconBuilder.addPath(iconBuilder, dotNodes, dotBrush);
            SolidBrush barBrush = new SolidBrush(black);
            ArrayList barNodes = new ArrayList(32);
            // A bar from x 11 to 13 and y 7 to 14, closed back to its start.
            barNodes.add(new PathMoveTo(11.0F, 7.0F));
            barNodes.add(new PathRelativeHorizontalTo(2.0F));
            barNodes.add(new PathRelativeVerticalTo(7.0F));
            barNodes.add(new PathRelativeHorizontalTo(-2.0F));
            barNodes.add(PathClose.INSTANCE);
            VectorIconBuilder.addPath(iconBuilder, barNodes, barBrush);
            warningIcon = iconBuilder.build();
            // It is stored in a shared static field, so every later render and every other
            // instance reuses the same built icon.
            ComposeNodes.cachedReportIcon = warningIcon;
         }

         long warningContent = AppTheme.colors(composer).warning.content;
         // The icon is 20 square and tinted with the warning content colour, whatever the black
         // brushes it was built with.
         IconComposable.render(warningIcon, null, SizeModifiers.size(modifier, 20.0F), warningContent, composer, 432, 0);
         // Start padding of 12 sets the text apart from the icon.
         UiModifier textColumnPadding = UiKit.paddingDefault(modifier, 12.0F, 0.0F, 0.0F, 0.0F, 14);
         ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, MultiHelper.VERTICAL_TOP, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap columnLocalMap = composer.currentCompositionLocalMap();
         UiModifier columnModifier = CoreUtils.materializeModifier(composer, textColumnPadding);
         // Opens the column node inside the row; the first of the two end(true) calls after the
         // folder text closes it.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode();
         } else {
            composer.useNode();
         }

         ComposeNodes.update(setMeasurePolicy, composer, columnPolicy);
         ComposeNodes.update(setLocalMap, composer, columnLocalMap);
         NodeHelpers.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
         ComposeNodes.update(setModifier, composer, columnModifier);
         // The body style copied with bold weight, used only for the heading line.
         TextStyleSpec hintStyle = TextStyleSpec.copyOf(AppTheme.typography(composer).body, 0L, 0L, boldWeight, null, 0L, null, 0L, null, 16777211);
         TextViews.text("Tidak ada di kotak masuk?", null, AppTheme.colors(composer).warning.content, 0L, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131066);
         AnnotatedBuilder folderBuilder = new AnnotatedBuilder();
         folderBuilder.append("Cek folder ");
         // "Spam" and "Promosi" are each pushed and popped as separate bold spans; the text around
         // them stays regular.
         int spamStyle = folderBuilder.pushStyle(
            new TextSpanStyle(0L, 0L, boldWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
         );

         try {
            folderBuilder.append("Spam");
         } finally {
            folderBuilder.pop(spamStyle);
         }

         folderBuilder.append(" atau ");
         int promotionStyle = folderBuilder.pushStyle(
            new TextSpanStyle(0L, 0L, boldWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
         );

         try {
            folderBuilder.append("Promosi");
         } finally {
            folderBuilder.pop(promotionStyle);
         }

         folderBuilder.append(". Kalau ketemu di sana, tandai sebagai bukan spam lalu ketuk link-nya.");
         StyledText folderText = folderBuilder.toAnnotatedString();
         TextStyleSpec bodyStyle = AppTheme.typography(composer).body;
         long folderColor = AppTheme.colors(composer).warning.content;
         TextViews.styledText(folderText, UiKit.paddingDefault(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), folderColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, bodyStyle, composer, 48, 262136);
         // Closes the column first and then the row, in reverse order of opening.
         composer.end(true);
         composer.end(true);
         MutableValue successMessage = this.$successMessage;
         String success = (String)successMessage.getValue();
         if (success == null) {
            // Each branch uses its own group key, so the composer sees a different group when the
            // banner appears or disappears.
            composer.startReplaceGroup(-709133611);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-709133610);
            UiModifier successModifier = UiKit.paddingDefault(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            AlertBanner.show(3126, composer, Variant.Success, successModifier, "Terkirim", success);
            composer.end(false);
         }

         MutableValue errorMessage = this.$errorMessage;
         String error = (String)errorMessage.getValue();
         if (error == null) {
            composer.startReplaceGroup(-709038131);
            composer.end(false);
         } else {
            // The error banner follows the same pattern with its own pair of keys, so success and
            // error can both show at once, one below the other.
            composer.startReplaceGroup(-709038130);
            UiModifier errorModifier = UiKit.paddingDefault(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            AlertBanner.show(3126, composer, Variant.Danger, errorModifier, "Belum bisa lanjut", error);
            composer.end(false);
         }

         MutableValue enabled = this.$enabled;
         // A boxed Boolean unboxed to pass as the button's enabled flag.
         boolean enabledValue = (Boolean)enabled.getValue();
         // Button: 32 of top padding, full width, 56 high.
         UiModifier buttonModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(UiKit.paddingDefault(modifier, 0.0F, 32.0F, 0.0F, 0.0F, 13), 1.0F), 56.0F);
         boolean verifyChanged = composer.changedInstance(session) | composer.changedInstance(viewModel);
         Object verifyAction = composer.rememberedValue();
         // The verify action is rebuilt on the same session and view model check as the header
         // action, and it receives the enabled flag and both message holders.
         if (verifyChanged || verifyAction == empty) {
            VerifyAction action = new VerifyAction(session, enabled, errorMessage, successMessage, viewModel);
            composer.updateRememberedValue(action);
            verifyAction = action;
         }

         // The button uses the same large shape as the header.
         UiKit.button("Saya sudah verifikasi", (Action)(ActionFunction)verifyAction, buttonModifier, Variant.Foreground, null, ButtonSize.Lg, false, enabledValue, null, largeShape, composer, 200070, 336);
         IntStateValue resendTimer = this.$resendTimer;
         int secondsLeft = resendTimer.intValue();
         MutableValue isSending = this.$isSending;
         // Resending is possible once the countdown has ended and no request is running.
         boolean canResend;
         // For example, 0 seconds left with no send running allows a resend, while 5 seconds left
         // or a send in flight does not.
         if (secondsLeft == 0 && !(Boolean)isSending.getValue()) {
            canResend = true;
         } else {
            canResend = false;
         }

         // A group opened before the resend text is built; end(false) after toAnnotatedString
         // closes it.
         composer.startReplaceGroup(1916806866);
         AnnotatedBuilder resendBuilder = new AnnotatedBuilder();
         long mutedColor = AppTheme.colors(composer).muted;
         int promptStyle = resendBuilder.pushStyle(
            new TextSpanStyle(mutedColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
         );

         try {
            resendBuilder.append("Belum dapat email? ");
         } finally {
            resendBuilder.pop(promptStyle);
         }

         long linkColor;
         // The link colour follows canResend: primary when resending is possible, muted otherwise.
         // Each branch opens its own group, and end(false) just after closes it.
         if (canResend) {
            composer.startReplaceGroup(-267865216);
            linkColor = AppTheme.colors(composer).primary;
         } else {
            composer.startReplaceGroup(-267864325);
            linkColor = AppTheme.colors(composer).muted;
         }

         composer.end(false);
         int linkStyle = resendBuilder.pushStyle(
            new TextSpanStyle(linkColor, 0L, boldWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530)
         );

         try {
            // Sending takes priority. Otherwise, for example, a timer of 30 gives "Kirim ulang
            // dalam 30 detik", and a timer of 0 gives "Kirim ulang".
            resendBuilder.append(
               ((Boolean)isSending.getValue()).booleanValue()
                  ? "Mengirim\u2026"
                  : resendTimer.intValue() > 0 ? "Kirim ulang dalam " + resendTimer.intValue() + " detik" : "Kirim ulang"
            );
         } finally {
            resendBuilder.pop(linkStyle);
         }

         StyledText resendText = resendBuilder.toAnnotatedString();
         composer.end(false);
         TextStyleSpec resendStyle = AppTheme.typography(composer).body;
         // The link is centred in the column, pushed down by 16 and clipped to the small shape
         // before being made clickable.
         UiModifier linkModifier = ComposeHelpers.clip(
            UiKit.paddingDefault(ColumnLayoutScope.align(modifier, MultiHelper.VERTICAL_CENTER), 0.0F, 16.0F, 0.0F, 0.0F, 13),
            Shapes.SMALL
         );
         SemanticRole linkRole = new SemanticRole(0);
         // Unlike the other two actions, the resend action is also rebuilt when the composer
         // reports that the timer changed.
         boolean resendChanged = composer.changed(resendTimer) | composer.changedInstance(session) | composer.changedInstance(viewModel);
         Object resendAction = composer.rememberedValue();
         if (resendChanged || resendAction == empty) {
            resendAction = new ResendAction(session, isSending, resendTimer, errorMessage, successMessage, viewModel);
            composer.updateRememberedValue(resendAction);
         }

         TextViews.styledText(
            resendText,
            UiKit.paddingSymmetric(ClickModifiers.clickable(linkModifier, canResend, null, linkRole, (Action)(ActionFunction)resendAction, 10), 8.0F, 6.0F),
            0L,
            0L,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            resendStyle,
            composer,
            0,
            262140
         );
      } else {
         // Reached when shouldExecute returns false; the composer skips to the end of the group
         // and nothing is rebuilt.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
