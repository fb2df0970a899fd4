/*
 * Hosts the whole UI. onCreate fetches four view models, subscribes to their flows and the
 * container's pairing config on session, and copies each emitted value into a SnapshotState that
 * the composition reads. root draws the tab row and then the screen the tab state selects. Each
 * screen sits in a replace group keyed by its branch, so values kept with remember stay with their
 * screen. Click handlers built with action either write these states directly or launch suspend
 * work on session, whose results land back in states. status is recomputed from the account, the
 * pairing and notification-listener access whenever one of them can have changed.
 */
package id.my.tampi

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import unnamed.AccountInfo
import unnamed.AccountSecurityContent
import unnamed.AccountSignInSection
import unnamed.AccountUiState
import unnamed.AccountViewModel
import unnamed.Action
import unnamed.AlertBanner
import unnamed.AppTheme
import unnamed.ButtonStyle
import unnamed.ButtonTone
import unnamed.ColumnScope
import unnamed.ComposeUi
import unnamed.ComposerConstants
import unnamed.ContentLambda
import unnamed.Function0Block
import unnamed.Function1Block
import unnamed.LauncherHandle
import unnamed.MaterialIcons
import unnamed.Modifiers
import unnamed.NoArgFunction
import unnamed.NotificationEntry
import unnamed.PairingConfig
import unnamed.PanelPingAction
import unnamed.PaymentScreenState
import unnamed.PaymentStatusLoader
import unnamed.PaymentViewModel
import unnamed.PingResult
import unnamed.ScreenContent
import unnamed.ScreenState
import unnamed.Session
import unnamed.SettingsController
import unnamed.SettingsState
import unnamed.SignInProvider
import unnamed.SnapshotState
import unnamed.ToggleSectionLambda
import unnamed.Composer
import unnamed.UiKit
import unnamed.VerifyEmailSentContent
import unnamed.ViewModelAction
import unnamed.WebhookViewModel
import unnamed.WeekState
import unnamed.State
import unnamed.DeliveryStatus
import unnamed.StatusDetail
import unnamed.TextChangeLambda
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The app's one activity. It composes the screens with the Compose stand-in: a row of tabs
 * (Beranda, Pengaturan, Akun, Webhook) above the current screen. [composer] is the composition:
 * render() prints what the screen shows; click/type/toggle act on it.
 */
class MainActivity : ComponentActivity(), LauncherHandle {
    /**
     * A public plain field so code outside Kotlin can reach the composition. It is set once in
     * onCreate and disposed, not cleared, in onDestroy.
     */
    @JvmField
    var composer: Composer? = null

    /**
     * Coroutine scope for every flow subscription and click-started call; cancelling it in
     * onDestroy stops them all together.
     */
    private val session = Session()
    /**
     * These are assigned in onCreate before any follow call reads them; being lateinit, touching
     * one earlier throws.
     */
    private lateinit var payments: PaymentViewModel
    private lateinit var account: AccountViewModel
    private lateinit var settings: SettingsController
    private lateinit var webhook: WebhookViewModel

    // What the screens read. The flows feed them while the activity lives; a change recomposes.
    private val tab = SnapshotState(TABS[0])
    private val home = SnapshotState(PaymentScreenState())
    /**
     * Holds the latest account value. refreshStatus and the screens treat only an AccountInfo as
     * signed in, so null or any other value means signed out.
     */
    private val user = SnapshotState(null)
    /**
     * Stays null until the settings flow first emits; settingsScreen falls back to the
     * controller's current state until then.
     */
    private val settingsState = SnapshotState(null)
    private val pairingConfig = SnapshotState(PairingConfig())
    /**
     * The last connection-test result; null hides the result banner on the webhook screen.
     */
    private val ping = SnapshotState(null)
    /**
     * Starts as READY and is overwritten by refreshStatus, which runs at the latest from onResume,
     * right after onCreate.
     */
    private val status = SnapshotState(ScreenState.READY)
    private val enabled = SnapshotState(true)
    private val week = WeekState(6)
    /**
     * The id of the payment row opened on the home screen, or null when no row is open.
     */
    private val selectedEntry = SnapshotState(null)
    /**
     * Delivery-status states keyed by event id. Each tap replaces its key's entry with a fresh
     * state, so a loader still running for an older tap writes into a state that is no longer
     * read.
     */
    private val deliveries = HashMap<String, SnapshotState>()
    /**
     * The text returned by the last simulation, shown under its button; null shows nothing.
     */
    private val simulation = SnapshotState(null)
    private val accountUi = SnapshotState(AccountUiState(MaterialIcons.lock(), false))
    /**
     * Whether the sign-out confirmation dialog is showing.
     */
    private val signOutDialog = SnapshotState(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this activity, so the view models outlive configuration
        // changes while this activity's subscriptions do not.
        val models = ViewModelProvider(this)
        payments = models[PaymentViewModel::class.java]
        account = models[AccountViewModel::class.java]
        settings = models[SettingsController::class.java]
        webhook = models[WebhookViewModel::class.java]
        // Pairing comes from the app-wide container, not from a view model. TampiApp builds the
        // container in its own onCreate, which runs before any activity.
        val pairing = (application as TampiApp).container.pairing
        follow(payments.state) { home.value = it }
        // Both the account and the pairing config feed status, so each of their updates recomputes
        // it. Notification access has no flow and is rechecked in onResume.
        follow(account.user) {
            user.value = it
            refreshStatus()
        }
        // enabled is mirrored in its own state because the home status content takes it separately
        // from the settings object.
        follow(settings.state) {
            settingsState.value = it
            enabled.value = it.enabled
        }
        follow(pairing.config) {
            pairingConfig.value = it
            refreshStatus()
        }
        follow(webhook.ping) { ping.value = it }
        // Set after every subscription is in place. The content lambda casts the composer it
        // receives and hands it to root, which draws the whole tree.
        composer = Composer.setContent { composer, _ ->
            root(composer as Composer)
            Unit
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks on every return to the foreground. This picks up a notification-listener
        // permission granted in system settings, such as after the status card's action opened
        // them.
        refreshStatus()
    }

    override fun onDestroy() {
        // The composition is disposed first, then the scope is cancelled, and the platform
        // teardown runs last.
        composer?.dispose()
        session.cancel()
        super.onDestroy()
    }

    override fun launch(permission: String) {
        // Always uses request code 1.
        requestPermissions(arrayOf(permission), 1)
    }

    /** Runs [update] with each value of [flow] while the activity lives. */
    private fun <T> follow(flow: Flow<T>, update: (T) -> Unit) {
        // Each call starts its own coroutine, so a slow update for one flow does not hold up the
        // others. All of them end when session is cancelled.
        session.launch { flow.collect { update(it) } }
    }

    /** What the home screen's status card says: signed out, not paired, no notification access, or ready. */
    private fun refreshStatus() {
        // The first failing check wins, in this order: signed out, unpaired, no notification
        // access. For example, a signed-in user on an unpaired phone gets UNPAIRED even without
        // listener access.
        status.value = when {
            user.value !is AccountInfo -> ScreenState.SIGNED_OUT
            !paired() -> ScreenState.UNPAIRED
            // Checks whether this package is among the packages the system lists as enabled
            // notification listeners.
            packageName !in NotificationManagerCompat.getEnabledListenerPackages(this) -> ScreenState.NEEDS_ACCESS
            else -> ScreenState.READY
        }
    }

    private fun paired() = (pairingConfig.value as PairingConfig).isPaired()

    /**
     * Draws the tab row, then the selected screen. The selected tab's button is Filled and the
     * rest are Flat; on Akun, only the third button is filled.
     */
    private fun root(c: Composer) {
        val current = tab.value as String
        c.startNode("row", Modifiers.EMPTY)
        for (label in TABS) {
            val style = if (label == current) ButtonStyle.Filled else ButtonStyle.Flat
            UiKit.button(label, action { openTab(label) }, null, ButtonTone.Default, style, null, true, false, null, null, c, 0, 0)
        }
        // Closes the row node opened above. end(true) pairs with startNode, and end(false) pairs
        // with the replace groups.
        c.end(true)
        // Keying the group by the tab label gives each screen its own slots. Values kept with
        // remember on one tab are dropped when another tab replaces it, and are never read by the
        // wrong screen.
        c.startReplaceGroup(current.hashCode())
        // Any label other than the first three falls through to the webhook screen.
        when (current) {
            TABS[0] -> homeScreen(c)
            TABS[1] -> settingsScreen(c)
            TABS[2] -> accountScreen(c)
            else -> webhookScreen(c)
        }
        c.end(false)
    }

    /** Opens a tab; the panel is asked again, so pairing changes made there show. */
    private fun openTab(label: String) {
        // Changing the tab recomposes root at once. The refresh then runs on session, and its
        // result reaches the screens through the pairing flow.
        tab.value = label
        session.launch { (application as TampiApp).container.pairing.refresh() }
    }

    private fun homeScreen(c: Composer) {
        val state = home.value as PaymentScreenState
        // The status card's action. Signed out switches to the Akun tab, no notification access
        // opens the system listener settings, and UNPAIRED or READY do nothing.
        val fix = action {
            when (status.value) {
                ScreenState.SIGNED_OUT -> tab.value = TABS[2]
                ScreenState.NEEDS_ACCESS -> startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                else -> Unit
            }
        }
        ContentLambda(fix, status, enabled, 2).invoke(null, c, 0)
        // Today's date is read fresh on every recomposition and passed alongside the summary and
        // the week state.
        ComposeUi.paddedColumn(null, null, ContentLambda(state.summary, LocalDate.now(), week, 3), c, 0, 0)
        ComposeUi.sectionHeader("Pembayaran terbaru", null, c, 0, 2)
        // Row tap handler: either way, a new status load starts for the tapped row's event id.
        val select = object : Function1Block {
            override fun invoke(p1: Any?): Any {
                val entry = p1 as NotificationEntry
                // Toggles the selection. Tapping the open row (same id) closes it to null; tapping
                // any other row opens that row.
                selectedEntry.value = if (selectedEntry.value == entry.id) null else entry.id
                // The selected payment's delivery status, loaded afresh off the main thread each time it is opened.
                val loaded = SnapshotState(null).also { deliveries[entry.eventId] = it }
                session.launch { (PaymentStatusLoader(entry.eventId, loaded, applicationContext, 5000, null) as suspend CoroutineScope.() -> Unit)(this) }
                return Unit
            }
        }
        // The rows and the selected id are read here, so changing the selection recomposes this
        // list.
        ContentLambda(state.entries, selectedEntry.value, select, 1).invoke(null, c, 0)
        // Shows delivery status only when the selected row is still listed and its loader has
        // written a non-null result. A status whose lastError is "HTTP 500" reads as the status
        // followed by " (HTTP 500)".
        state.entries.firstOrNull { it.id == selectedEntry.value }?.let { deliveries[it.eventId]?.value as DeliveryStatus? }?.let {
            c.emit("text", "Status pengiriman: ${it.status}" + (it.lastError?.let { error -> " ($error)" } ?: ""), null)
        }
        // The result replaces simulation.value and appears as the text below. Each tap starts
        // another call without waiting for the previous one.
        UiKit.button("Simulasi", action {
            session.launch { simulation.value = payments.resolveSimulationStatus() }
        }, null, ButtonTone.Default, ButtonStyle.Filled, null, true, false, null, null, c, 0, 0)
        (simulation.value as String?)?.let { c.emit("text", it, null) }
    }

    private fun settingsScreen(c: Composer) {
        ScreenContent(9).invoke(null, c, 0)
        ScreenContent(11).invoke(null, c, 0)
        // Before the settings flow first emits, settingsState is null, so the controller's state
        // value is read directly.
        val current = settingsState.value as SettingsState? ?: settings.state.value
        ToggleSectionLambda(current, settings, this, this, 1).invoke(null, c, 0)
        // Remembered at this position so the flag survives recomposition. It resets when the tab
        // changes, because root's replace group discards these slots.
        val expanded = remember(c) { SnapshotState(false) }
        // A derived State: reading it yields 180f while expanded and 0f otherwise. It is computed
        // on each read, not stored.
        val chevron = remember(c) {
            object : State {
                override fun getValue(): Any = if (expanded.value == true) 180f else 0f
            }
        }
        // on drives the detail texts and the colour: true gives Aktif and the Success pair, false
        // gives Dijeda and the Warning pair.
        val on = current.enabled
        val signedIn = user.value as? AccountInfo
        // The action passed here only ever calls setEnabled(true); it turns reading back on and
        // never pauses it.
        AccountSecurityContent(
            expanded, on, action { settings.setEnabled(true) },
            arrayListOf(StatusDetail("Membaca notifikasi", on, if (on) "Aktif" else "Dijeda")),
            arrayListOf(StatusDetail("Mode tetap aktif", current.keepAlive, if (current.keepAlive) "Nyala" else "Mati")),
            listOf(StatusDetail("Akun", signedIn != null, signedIn?.email ?: "Belum masuk"), StatusDetail("Dipasangkan ke panel", paired(), "Ya")),
            AppTheme.LIGHT_COLORS.tone(if (on) ButtonTone.Success else ButtonTone.Warning), chevron, MaterialIcons.info(),
            "Status Tampi", if (on) "Semua berjalan normal" else "Tampi sedang dijeda",
        ).invoke(null, c, 0)
        ScreenContent(10).invoke(null, c, 0)
        ScreenContent(17).invoke(null, c, 0)
        ScreenContent(12).invoke(null, c, 0)
        c.emit("text", "Semua aplikasi yang mengirim notifikasi pembayaran QRIS", null)
    }

    private fun accountScreen(c: Composer) {
        val signedIn = user.value as? AccountInfo
        // Key 1 means signed out, 2 means signed in with the email unverified, 3 means verified.
        // signedIn is non-null whenever the key is 2 or 3.
        val key = if (signedIn == null) 1 else if (!signedIn.emailVerified) 2 else 3
        // Keyed by account state. After signing in, for example, the sign-in form's remembered
        // email and password are discarded and the verify step starts with fresh slots.
        c.startReplaceGroup(key)
        when (key) {
            1 -> signInForm(c)
            2 -> verifyEmail(c, signedIn!!)
            else -> profile(c, signedIn!!)
        }
        c.end(false)
    }

    private fun signInForm(c: Composer) {
        // The form fields live in remembered slots inside this group, not in the view model, so
        // they reset when the account state or the tab changes.
        val email = remember(c) { SnapshotState("") }
        val password = remember(c) { SnapshotState("") }
        val error = remember(c) { SnapshotState(null) }
        val busy = remember(c) { SnapshotState(false) }
        // Holds the Google path's message apart from error, so each path can clear the other's
        // text.
        val google = remember(c) { SnapshotState(null) }
        ScreenContent(7).invoke(null, c, 0)
        UiKit.textField(email.value as String, TextChangeLambda(email, 10), null, "Email", null, null, null, false, 0, 6, null, null, null, c, 0, 0, 0)
        UiKit.textField(password.value as String, TextChangeLambda(password, 11), null, "Password", null, "Minimal 6 karakter", null, true, 0, 7, null, null, null, c, 0, 0, 0)
        (error.value as String? ?: google.value as String?)?.let { AlertBanner.show(0, c, ButtonTone.Danger, null, "Belum bisa masuk", it) }
        // Buttons are disabled while a request runs. The busy check inside attempt also drops taps
        // that land before the recomposition disables them.
        val idle = busy.value != true
        // Wraps a suspend call that returns an error message, or null on success. It ignores taps
        // while busy, clears both messages and sets busy, then empties the password on null. The
        // finally block resets busy even when the call throws or is cancelled.
        fun attempt(block: suspend () -> String?) = action {
            if (busy.value != true) {
                busy.value = true
                error.value = null
                google.value = null
                session.launch {
                    try {
                        error.value = block()
                        if (error.value == null) password.value = ""
                    } finally {
                        busy.value = false
                    }
                }
            }
        }
        // These are read at composition. Each keystroke recomposes and rebuilds the button lambdas
        // with the current text. Only the email is trimmed; the password is sent exactly as typed.
        val e = email.value as String
        val p = password.value as String
        UiKit.button("Masuk", attempt { account.signInWithEmail(e.trim(), p) }, null, ButtonTone.Foreground, ButtonStyle.Filled, null, idle, false, null, null, c, 0, 0)
        UiKit.button("Daftar", attempt { account.signUpWithEmail(e.trim(), p) }, null, ButtonTone.Default, ButtonStyle.Flat, null, idle, false, null, null, c, 0, 0)
        // PanelPingAction kind 0: the Google message (or null) goes into [google], the email error is cleared.
        @Suppress("UNCHECKED_CAST")
        val signIn = PanelPingAction(account.repo, this, google, error, null) as suspend CoroutineScope.() -> Unit
        // Launches the Google path straight on session without attempt, so it neither checks nor
        // sets busy.
        UiKit.button("Masuk dengan Google", action { session.launch(block = signIn) }, null, ButtonTone.Default, ButtonStyle.Filled, null, idle, false, null, null, c, 0, 0)
    }

    private fun verifyEmail(c: Composer, signedIn: AccountInfo) {
        // All of the verify step's state is remembered here and handed to VerifyEmailSentContent;
        // timer starts at 0.
        val success = remember(c) { SnapshotState(null) }
        val error = remember(c) { SnapshotState(null) }
        val busy = remember(c) { SnapshotState(false) }
        val sending = remember(c) { SnapshotState(false) }
        val timer = remember(c) { SnapshotState(0) }
        c.startNode("column", Modifiers.EMPTY)
        VerifyEmailSentContent(session, account, timer, signedIn.email ?: "", success, error, busy, sending).invoke(ColumnScope.INSTANCE, c, 0)
        c.end(true)
    }

    private fun profile(c: Composer, signedIn: AccountInfo) {
        ScreenContent(5).invoke(null, c, 0)
        AccountSignInSection(signedIn, accountUi, 0).invoke(ColumnScope.INSTANCE, c, 0)
        ScreenContent(7).invoke(null, c, 0)
        AccountSignInSection(signedIn, accountUi, 1).invoke(ColumnScope.INSTANCE, c, 0)
        // The form fields are remembered before the open/closed branch, so their slots exist
        // whether or not the form shows. That is why close clears them by hand.
        val current = remember(c) { SnapshotState("") }
        val next = remember(c) { SnapshotState("") }
        val again = remember(c) { SnapshotState("") }
        val error = remember(c) { SnapshotState(null) }
        val saving = remember(c) { SnapshotState(false) }
        // Separate group keys for open (1) and closed (2) keep the form's own slots from being
        // reused by the closed branch; 3 and 4 do the same for the dialog.
        if ((accountUi.value as AccountUiState).passwordFormOpen) {
            c.startReplaceGroup(1)
            // Hides the form and empties all three fields and the error, so reopening starts
            // blank.
            val close = action {
                accountUi.value = (accountUi.value as AccountUiState).withPasswordForm(false)
                listOf(current, next, again).forEach { it.value = "" }
                error.value = null
            }
            // Receives two strings and a continuation. The first is cast to String, so null there
            // throws; the second may be null. Both go to account.addPassword with this activity.
            // Starting the block on the caller's continuation returns either its result or the
            // suspension marker, as a suspend function would.
            val save = object : Function3<Any?, Any?, Any?, Any?> {
                override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
                    val block: suspend () -> String? = { account.addPassword(this@MainActivity, first as String, second as String?) }
                    @Suppress("UNCHECKED_CAST")
                    return block.startCoroutineUninterceptedOrReturn(third as Continuation<String?>)
                }
            }
            // Whether email/password sign-in is already linked; the form receives this as
            // hasPassword.
            val hasPassword = signedIn.linkedProviders.contains(SignInProvider.Email)
            ComposeUi.paddedColumn(
                null, null,
                AccountSecurityContent(hasPassword, signedIn.email ?: "", session, save, close, current, next, again, error, saving, close),
                c, 0, 0,
            )
        } else {
            c.startReplaceGroup(2)
        }
        c.end(false)
        // Only opens the confirmation dialog; signing out happens from the dialog's confirm
        // action.
        UiKit.button("Keluar dari akun", action { signOutDialog.value = true }, null, ButtonTone.Danger, ButtonStyle.Flat, null, true, false, null, null, c, 0, 0)
        if (signOutDialog.value == true) {
            c.startReplaceGroup(3)
            c.startNode("dialog", Modifiers.EMPTY)
            val confirm = ViewModelAction(session, account, 16)
            // The first action cancels by hiding the dialog. The second hides the dialog, then
            // runs the sign-out action.
            ContentLambda(action { signOutDialog.value = false }, action { signOutDialog.value = false; confirm.invoke() }, ButtonTone.Danger, 0)
                .invoke(null, c, 0)
            c.end(true)
        } else {
            c.startReplaceGroup(4)
        }
        c.end(false)
    }

    private fun webhookScreen(c: Composer) {
        // The extra notice appears only while unpaired; the rest of the screen shows either way.
        if (!paired()) {
            c.startReplaceGroup(1)
            ScreenContent(14).invoke(null, c, 0)
        } else {
            c.startReplaceGroup(2)
        }
        c.end(false)
        ScreenContent(15).invoke(null, c, 0)
        // The test's result arrives through the webhook ping flow into ping, not as this call's
        // return value.
        UiKit.button("Uji koneksi", action { webhook.testConnection() }, null, ButtonTone.Default, ButtonStyle.Filled, null, true, false, null, null, c, 0, 0)
        (ping.value as PingResult?)?.let {
            // The tone follows ok: Success when true, Danger otherwise, with the reply message as
            // the text.
            AlertBanner.show(0, c, if (it.ok) ButtonTone.Success else ButtonTone.Danger, null, "Uji koneksi", it.message)
        }
        ScreenContent(3).invoke(null, c, 0)
        val config = pairingConfig.value as PairingConfig
        c.emit("text", if (config.webhookEnabled) "Webhook ON" else "Webhook OFF", null)
        // A blank URL, including one of only spaces, shows the not-set text instead.
        c.emit("text", config.webhookUrl.ifBlank { "Alamat webhook belum diatur di panel" }, null)
        ScreenContent(16).invoke(null, c, 0)
        ScreenContent(18).invoke(null, c, 0)
    }

    private companion object {
        /**
         * Tab labels in display order. TABS[0] is the starting tab, and root's when matches the
         * first three by index.
         */
        val TABS = arrayOf("Beranda", "Pengaturan", "Akun", "Webhook")

        /** A click handler under every Function0 name the screens cast to. */
        fun action(block: () -> Unit): Function0Block = object : Function0Block, NoArgFunction, Action {
            // Runs the block and returns Unit, which satisfies the invoke of all three interfaces
            // at once.
            override fun invoke(): Any {
                block()
                return Unit
            }
        }

        /** The value remembered at this point of the composition, made on the first pass. */
        fun <T> remember(c: Composer, make: () -> T): T {
            // Reads the slot at the composer's current position. EMPTY marks a slot never written,
            // so make runs only on the first pass and its result is stored. Because slots are
            // positional, calls must come in the same order on every pass.
            val stored = c.rememberedValue()
            if (stored !== ComposerConstants.EMPTY) {
                @Suppress("UNCHECKED_CAST")
                return stored as T
            }
            return make().also { c.updateRememberedValue(it) }
        }
    }
}
