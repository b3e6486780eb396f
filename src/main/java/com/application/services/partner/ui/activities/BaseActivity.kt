/*
 * Base for the app's activities: it installs SplitCompat, hosts a MerchantPaymentController whose
 * state rides on the saved instance state, and places fragments through one shared transaction
 * path. In onCreate it may set up an in-app update controller, creates the payment controller,
 * logs notification taps from the launch intent and, on Android 13 and later, asks for
 * notification permission. The permission result then leads to an optional prompt dialog,
 * rate-limited by a remote config value. onNewIntent repeats the window flags and the intent
 * handling for a reused activity, and onDestroy clears the handler and the payment controller's
 * scope.
 */
package com.application.services.partner.ui.activities

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.network.PartnerNetworkCache
import com.application.services.partner.paymentskit.MerchantPaymentController
import com.application.services.partner.ui.fragments.MoreFragment
import com.application.services.partner.ui.viewinteractions.DownloadState
import com.application.services.partner.ui.viewinteractions.InAppUpdateController
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.capitalizeFirst
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showLongToast
import com.facebook.internal.security.GsonProvider
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit

/**
 * Abstract base class that every Activity in the Merchant app should extend.
 *
 * Provides:
 * - SplitCompat installation (Play Core).
 * - Payments Kit controller integration: activity results are forwarded to it.
 * - Saving and restoring the payment controller's state with the activity's instance state.
 * - Utility helpers for embedding fragments and sharing common UI actions (e.g. opening the *More* menu).
 *
 */
abstract class BaseActivity : AppCompatActivity() {

  /**
   * Bound to the main looper, so posted work runs on the UI thread; onDestroy removes every
   * pending message and callback through the null token.
   */
  val mainHandler = Handler(Looper.getMainLooper())

  var paymentController: MerchantPaymentController? = null
  var inAppUpdateManager: InAppUpdateController? = null

  /** Opens [fragment] through the host's screen navigation (when this activity is a ViewInteractionListener). */
  fun openFragment(fragment: Fragment?) {
    (this as? com.application.services.partner.ui.viewinteractions.ViewInteractionListener)?.openFragment(fragment)
  }

  /** Starts the flexible in-app update (as the force-update action does); nothing without a controller. */
  fun showAppUpdate() {
    inAppUpdateManager?.startUpdate(this, true)
  }

  /**
   * Built only on first access; the same requester both sends the request and decodes its result,
   * so request code 1001 has to match in both places.
   */
  private val permissionManagerLazy = lazy {
    PermissionRequester.PermissionRequestBuilder(Manifest.permission.POST_NOTIFICATIONS).apply {
      requestCode = 1001
      showRationale = true
      showSettingsOnDeny = true
    }.build()
  }

  companion object {
    /**
     * Same value as Activity.RESULT_CANCELED.
     */
    const val RESULT_NONE = 0

    fun showMoreFragment(activity: BaseActivity, isHpMenu: Boolean = false) {
      val moreFragment = MoreFragment().apply {
        arguments = Bundle().apply {
          // Stores the four-character string "null", not a null value, so a reader of this
          // argument gets a non-null string.
          putString("deeplink", "null")
          putBoolean("is_hp_menu", isHpMenu)
        }
      }
      showFragment(activity, moreFragment)
      AnalyticsEvent(
        eventName = "more_tap",
        arrayOf(
          "side_navigation",
          PartnerSettings.resId,
          PartnerSettings.getUserId(),
          PartnerSettings.isLorvaBexModeEnabled.toString()
        ),
        reportsAnalytics = true
      ).track()
    }

    // Adds the fragment to the container and to the back stack
    fun addFragmentTransaction(
      fragmentManager: FragmentManager?,
      containerId: Int,
      fragment: Fragment,
      allowBackPress: Boolean,
      inAnim: Int?,
      outAnim: Int?,
      reorder: Boolean,
      addToBackStackTag: String?
    ) {
      // With a null fragmentManager every safe call below is skipped and nothing is added or
      // committed.
      val fragmentTransaction = fragmentManager?.beginTransaction()
      // When allowBackPress is false no custom animations are set. Each missing side falls back on
      // its own: inAnim null with outAnim = X gives enter and popEnter slide_in_right, exit and
      // popExit X.
      if (allowBackPress) fragmentTransaction?.setCustomAnimations(
        inAnim ?: R.anim.slide_in_right,
        outAnim ?: R.anim.slide_out_right,
        inAnim ?: R.anim.slide_in_right,
        outAnim ?: R.anim.slide_out_right,
      )
      fragmentTransaction?.add(
        containerId,
        fragment,
        addToBackStackTag ?: fragment.javaClass.simpleName
      )
      // The same tag, by default the fragment's simple class name, names both the fragment and its
      // back stack entry, so two adds of one class without a tag share a name.
      fragmentTransaction?.addToBackStack(addToBackStackTag ?: fragment.javaClass.simpleName)
      fragmentTransaction?.setReorderingAllowed(reorder)
      // Commits even after the state has been saved, so a transaction made then can be lost if the
      // activity is recreated.
      fragmentTransaction?.commitAllowingStateLoss()
    }

    fun addFragmentWithDefaults(
      fragmentManager: FragmentManager?,
      containerId: Int,
      fragment: Fragment,
      allowBackPress: Boolean = true,
      @AnimRes enterRes: Int? = null,
      @AnimRes exitRes: Int? = null,
      reorder: Boolean = true,
      stackTag: String? = null
    ) = addFragmentTransaction(
      fragmentManager,
      containerId,
      fragment,
      allowBackPress,
      enterRes,
      exitRes,
      reorder,
      stackTag
    )

    /**
     * [addFragmentWithDefaults] in the forward-flow sheet's form: the animations and back stack tag
     * under their names there; [isZoom] is accepted for the callers' form.
     */
    fun addFragmentWithDefaults(
      fragmentManager: FragmentManager?,
      containerId: Int,
      isZoom: Boolean,
      fragment: Fragment,
      @AnimRes enterAnim: Int?,
      @AnimRes exitAnim: Int?,
      customTag: String?
    ) = addFragmentWithDefaults(
      fragmentManager,
      containerId,
      fragment,
      enterRes = enterAnim,
      exitRes = exitAnim,
      stackTag = customTag
    )

    /**
     * The container always comes from activity.getContainerId(), even when a different
     * fragmentManager is passed in.
     */
    fun showFragment(
      activity: BaseActivity,
      fragment: Fragment,
      @AnimRes enterRes: Int? = null,
      @AnimRes exitRes: Int? = null,
      reorder: Boolean = true,
      stackTag: String? = null,
      allowBackPress: Boolean = true,
      fragmentManager: FragmentManager? = null
    ) = addFragmentTransaction(
      fragmentManager ?: activity.supportFragmentManager,
      activity.getContainerId(),
      fragment,
      allowBackPress,
      enterRes,
      exitRes,
      reorder,
      stackTag
    )
  }

  // The containerID is provided by the subclass.
  abstract fun getContainerId(): Int

  /** Opens the More screen over this activity (see the companion's showMoreFragment). */
  fun showMoreFragment(isHpMenu: Boolean = false) {
    showMoreFragment(this, isHpMenu)
  }

  /** The menu bar's drawer button: opens the More screen, the app's side menu. */
  fun toggleDrawer() {
    showMoreFragment()
  }

  /** Shows the fragment in this activity's container, on the back stack (see the companion's showFragment). */
  open fun showFragment(fragment: Fragment) {
    showFragment(this, fragment)
  }

  /** Shows [fragment] on the back stack under [fragmentTag]. */
  fun showFragment(fragment: Fragment, fragmentTag: String?) {
    showFragment(this, fragment, stackTag = fragmentTag)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    SplitCompat.install(this)
    // Only the tabbed main screen keeps the screen on and shows over the lock screen; onNewIntent
    // sets the same flags again.
    if (this is TabbedMainActivity) {
      window.addFlags(
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
      )
    }

    val inAppUpdate = PartnerSettings.appUpdateAvailable
    // The update controller exists only when this is true; otherwise inAppUpdateManager stays null
    // and showAppUpdate does nothing.
    if (inAppUpdate || AppUtils2.isUpdateCheckDue()) {
      GsonProvider.lastUpdateCheckMs =
        System.currentTimeMillis()
      val appUpdateManager =
        AppUpdateManagerFactory.create(AppContextHolder.mContext.applicationContext)
      inAppUpdateManager =
        InAppUpdateController(appUpdateManager)
      // The observer is tied to this activity's lifecycle, and once the download reports
      // DOWNLOADED it finishes the install without asking the user.
      inAppUpdateManager?.updateState?.observe(this) {
        if (it == DownloadState.DOWNLOADED) {
          inAppUpdateManager?.completeUpdate()
        }
      }
    }

    // Created before any saved state is restored, so onRestoreInstanceState, which runs after
    // onStart, finds this controller and passes the bundle to it.
    paymentController = MerchantPaymentController(this)
    handleNotificationIntent()
    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU) on, so older
    // versions skip both the request and the event.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
        permissionManagerLazy.value.request(this)
        // Tracked on every onCreate while notifications stay off, not only the first time.
        AnalyticsEvent(
          "post_notifications_disabled",
          tags = arrayOf(PartnerSettings.resId),
          reportsAnalytics = true
        ).track()
      }
    }
  }

  override fun onDestroy() {
    mainHandler.removeCallbacksAndMessages(null)
    // Cancels the controller's scope before the reference is dropped, so its coroutines do not
    // outlive the activity.
    paymentController?.scope?.cancel()
    paymentController = null
    super.onDestroy()
  }

  final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    // No-op if the controller is null; the data comes from the keys written in onSaveInstanceState
    // below.
    paymentController?.restoreState(savedInstanceState)
  }

  final override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    paymentController?.run {
      // Both are unset (lateinit) until a payment starts; only those set are saved.
      runCatching { paymentPOJO }.getOrNull()?.let { outState.putParcelable("SAVE_PAYMENT_POJO_KEY", it) }
      runCatching { paymentInstrument }.getOrNull()?.let { outState.putSerializable(
        "SAVE_PAYMENT_INSTRUMENTS",
        it
      ) }
    }
  }

  final override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    SplitCompat.installActivity(this)
  }

  override fun onResume() {
    super.onResume()
    // Reset animation scale to normal (1.0x) if it's been modified
    if (Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) != 1.0f) {
      try {
        // Use reflection to access ValueAnimator.setDurationScale which is hidden API
        val valueAnimatorClass = ValueAnimator::class.java
        val setDurationScaleMethod = valueAnimatorClass.getMethod("setDurationScale", Float::class.java)
        // A null receiver is passed because setDurationScale is static; any failure, including a
        // missing method, is caught and only logged.
        setDurationScaleMethod.invoke(null, 1.0f)  // Set to normal scale (1.0x)
      } catch (e: Throwable) {
        // Log any exceptions that occur during reflection
        Log.e("fixAnimationScale", e.message ?: e.toString())
      }
    }
  }

  @Suppress("DEPRECATION")
  final override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    paymentController?.onActivityResult(requestCode, resultCode, data)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Without this, intent would still return the first launch intent, and
    // handleNotificationIntent would reread the old extras.
    setIntent(intent)
    if (this is TabbedMainActivity) {
      window.addFlags(
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
      )
    }
    handleNotificationIntent()
  }

  fun handleNotificationIntent() {
    // A notification tap takes priority
    val notificationType = intent.getIntExtra("notification_type", -1).takeIf { it != -1 }
    var notificationTapHandled = false
    notificationType?.let {
      when (it) {
        0, 1 -> {
          AnalyticsEvent(
            "new_order_notification_tap",
            tags = arrayOf(
              intent.getStringExtra("tabId"),
              PartnerNetworkCache.pendingKeys.joinToString()
            )
          ).track()
        }
      }
      // Set for any present type, even one with no event: type 2 logs nothing but still skips the
      // force-open check below.
      notificationTapHandled = true
    }

    // If no notification type was present, check for the force open extras
    if (!notificationTapHandled) {
      val isForceOpen: Boolean = intent.getBooleanExtra(
        "is_force_open",
        false
      )
      // A null or blank tabId logs nothing, and so does a present tabId without is_force_open.
      intent.getStringExtra("tabId")?.takeIf { it.isNotBlank() }
        ?.let { tabId ->
          if (isForceOpen) {
            AnalyticsEvent(
              "order_alert_app_open",
              tags = arrayOf(
                tabId,
                PartnerNetworkCache.pendingKeys.joinToString()
              )
            ).track()
          }
        }
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // 0: granted; 1: prompt, then request again; 2: prompt, then open the notification settings
    val resultCode = permissionManagerLazy.value.handleResult(this, requestCode, grantResults).resultCode
    // The three checks are independent; any other result code falls through with no action.
    if (resultCode == 0) onNotificationsAllowed()
    if (resultCode == 1) {
      showNotificationPrompt {
        permissionManagerLazy.value.request(this)
      }
    }
    if (resultCode == 2) {
      showNotificationPrompt(
        onClick = {
          AppUtils.openNotificationSettings(this)
          showLongToast(
            this,
            AppContextHolder.mContext.resources.getString(R.string.tiramisu_notifications_permission_allow)
          )
        }
      )
    }
  }

  fun showNotificationPrompt(onClick: (() -> Unit)?) {
    // Rate limit in hours from remote config; a value of 24 gives 86,400,000 ms, so the dialog
    // shows only if more time than that has passed since lastPromptTimeMs. A value of 0 lets it
    // show whenever any time has passed.
    if (System.currentTimeMillis() - GsonProvider.lastPromptTimeMs > TimeUnit.HOURS.toMillis(
        FirebaseRemoteConfig.getInstance().getLong("post_notifications_popup_frequency_hrs")
      )
    ) {
      val dialog = MaterialDialog(
        context = this,
        title = AppContextHolder.getString(R.string.get_notified),
        subtitle = getString(R.string.stay_informed_with_real_time_notifications)
      ).apply {
        setIcon(AppContextHolder.getString(R.string.iconfont_notification_bell))
        setPositiveButton(
          AppContextHolder.getString(R.string.allow_notifications),
          null,
          listener = { onClick?.invoke() }
        )
        setNegativeButton(
          AppContextHolder.getString(R.string.dismiss).capitalizeFirst(),
          null,
          listener = { if (this@BaseActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) this@apply.dismiss() }
        )
      }
      when {
        // The dialog has already been built here, but it is never shown for an activity that is
        // finishing or not yet STARTED.
        this.isFinishing -> return
        lifecycle.currentState < Lifecycle.State.STARTED -> return
        else -> {
          dialog.setOnShowListener(MaterialDialogShowListener())
          dialog.show()
        }
      }
    }
  }

  fun openSplashScreen() {
    val intent = Intent(this, SplashActivity::class.java)
    // Clearing the task leaves the splash screen as the only activity, and finish() also ends this
    // one.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent, bundleOf("android.activity.splashScreenStyle" to 1))
    finish()
  }

  /**
   * Called only when the permission result code is 0; subclasses override it to act on the granted
   * permission.
   */
  open fun onNotificationsAllowed() {
    // no-op by default
  }

}
