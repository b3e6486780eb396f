/*
 * Shows a full-screen Lottie animation described by the FullPageAnimationData in the intent, then
 * fades it out and finishes. onCreate reads the data, subscribes to dismiss events and loads the
 * animation from its URL, or from a local asset with a delayed dismiss when no URL is given.
 * Missing data, Lottie failures and setup exceptions all lead to animateOutAndFinish, which fades
 * the view before finishing. A posted dismiss action with the same page id finishes the page, and
 * handleActionItem turns action types into theme switches, events or click handling. onDestroy
 * releases the handler callbacks and the event subscription.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.application.services.partner.R
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.init.CommonsFacade
import kotlin.jvm.internal.AppGlobals
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ClassNameEventKey
import com.zomato.android.zcommons.utils.DismissActionEventKey
import com.zomato.android.zcommons.utils.StatusBarUtils
import com.zomato.android.zcommons.utils.ViewDetachEventKey
import com.zomato.android.zcommons.utils.setDarkMode
import com.zomato.android.zcommons.utils.setLightMode
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventObserver
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.ThemeMode
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ToggleAppAppearanceData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ThemeState
import com.zomato.ui.atomiclib.utils.finishSafely
import com.zomato.ui.lib.data.action.DismissActionItemData
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FullPageAnimationActivity : BaseAppCompactActivity() {


    // Variables
    var pageData: FullPageAnimationData? = null
    var lottieView: ZLottieAnimationView? = null
    override var disableThemeSwitcher: Boolean = true

    // Other Utilities
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Delay before a local-asset animation is dismissed if isError is still true; 8000L means the
     * page closes about 8 s after onCreate posts the check.
     */
    private val dismissDelayMs: Long = 8000L
    val transparentColor: Int = ResourceUtils.getColor(R.color.color_transparent)

    /**
     * Coroutine error handler for the dismiss action coroutine.
     * Logs every exception except cancellations.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (exception !is CancellationException) {
            // Cancellation is expected, for example when lifecycleScope is cancelled because the
            // activity is destroyed during the 200 ms delay, so it is not logged.
            AppGlobals.commons.logAndPrintException(exception)
        }
    }

    /**
     * Observer for dismiss action events.
     * When a dismiss event carries the current page id, this activity will finish.
     */
    private val dismissObserver = EventObserver { event ->
        val activity: Activity = this
        // Runs in lifecycleScope, so a pending check is cancelled with the activity; work starts
        // on IO and errors go to coroutineExceptionHandler.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // Waits 200 ms before comparing ids; a payload that is not a DismissActionItemData, or
            // one with another page id, does nothing.
            delay(200)

            // Check if event data is a dismiss action
            (event.data as? DismissActionItemData)?.let { eventData ->
                // Get the page id of the current full screen
                pageData?.pageID?.let { currentPageId ->
                    // Dismiss only if the page id matches
                    if (currentPageId == eventData.pageId) {
                        // finishSafely touches the activity, so the coroutine switches from IO
                        // back to the main thread for it.
                        withContext(Dispatchers.Main) {
                            activity.finishSafely()
                        }
                    }
                }
            }
        }
    }

    /** Context the dismiss coroutine runs with: its error handler. */
    val launchContext: CoroutineContext
        get() = coroutineExceptionHandler

    /**
     * The dismiss observer's work: after 200 ms, finishes [activeActivity] on Main when the event's
     * dismiss action names this page.
     */
    suspend fun dismissIfCurrent(event: Event?, activeActivity: Activity) {
        delay(200)
        // Returns early when the event or its data is null or is not a DismissActionItemData.
        val eventData = event?.data as? DismissActionItemData ?: return
        // A page without an id is never dismissed this way.
        val currentPageId = pageData?.pageID ?: return
        if (currentPageId == eventData.pageId) {
            withContext(Dispatchers.Main) { activeActivity.finishSafely() }
        }
    }

    companion object {
        /**
         * Fallback repeat count when the animation gives none; 0 plays the animation once.
         */
        const val DEFAULT_CODE = 0
    }

    /**
     * Reads the serialized data under "init_model"; a missing extra or one of another type leaves
     * pageData null.
     */
    private fun loadDataFromIntent(intent: Intent?) {
        pageData = intent?.getSerializableExtra("init_model")
                as? FullPageAnimationData

        // Without animation data there is nothing to show, so it logs and finishes unless the
        // activity is already finishing or destroyed.
        pageData?.animation ?: run {
            AtomicLibUtils.logMessage("Full page animation data is null")
            takeIf { !it.isFinishing and !it.isDestroyed }?.finish()
        }
    }

    override fun finish() {
        super.finish()
        // Applies the fade transition on each call to finish on this activity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onBackPressed() {
        // Back press finishes directly, without the alpha fade and without running the dismiss
        // actions.
        takeIf { !it.isFinishing and !it.isDestroyed }?.finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            StatusBarUtils.makeStatusBarTransparent(it, R.color.color_transparent)
        }
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen bounds, so the animation
        // can cover the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setContentView(R.layout.layout_full_page_animation_activity)

        lottieView = findViewById(R.id.lottie_view)

        // If data is missing this already calls finish, but onCreate continues; the null-animation
        // check below then fades the view, and the finish runnable skips a second finish.
        loadDataFromIntent(intent)

        // Register observer for dismiss action events
        EventBus.subscribe(DismissActionEventKey, dismissObserver)

        // The setup below runs only if the layout has a lottie_view; otherwise nothing loads and
        // the page stays until dismissed or back is pressed.
        lottieView?.run {

            // Shared with FullPageAnimatorListener and read by the delayed local-asset dismiss; it
            // starts true, so that dismiss fires unless the flag is cleared first.
            val isError = Ref.BooleanRef().apply {
                element = true
            }

            // The return leaves onCreate itself, not just the run block, because run is inline.
            if (pageData?.animation == null) {
                lottieView?.visibility = View.GONE
                animateOutAndFinish()
                return
            }

            // For example a null animation repeat count gives DEFAULT_CODE, 0.
            repeatCount = pageData?.animation?.repeatCount ?: DEFAULT_CODE

            visibility = View.VISIBLE

            prepareAnimation()
            restartAnimation()

            // Any Lottie loading failure fades the view out and finishes.
            setFailureListener { animateOutAndFinish() }

            try {
                addAnimatorListener(FullPageAnimatorListener(this@FullPageAnimationActivity, isError))

                // A blank URL counts as absent, so "  " becomes null and control goes to the
                // local-asset branch.
                val url: String? = pageData?.animation?.url
                    ?.takeIf { it.isNotBlank() }

                val lottieTask: LottieTask<LottieComposition>? = url?.run {

                    // fromUrl loads in the background; the composition is set on the view from the
                    // task listener once it arrives.
                    val task: LottieTask<LottieComposition> = LottieCompositionFactory.fromUrl(this@FullPageAnimationActivity, this)

                    task.addListener { lottieView?.setComposition(it) }

                    // If the lottie task is valid, we dont need to proceed with setting the local animation data
                    task
                }

                // Reached only without a usable URL; a URL load schedules no delayed dismiss.
                if (lottieTask == null) {

                    // Fall back to the local animation, with a delayed dismiss
                    pageData?.animation?.assetName?.run {
                        // A blank asset name shows nothing and schedules nothing.
                        if (!isBlank()) {
                            // Posted before setAnimation, so the page closes after dismissDelayMs
                            // unless isError has been set false by then.
                            this@FullPageAnimationActivity.handler.postDelayed(Runnable {
                                if (isError.element) {
                                    animateOutAndFinish()
                                }
                            }, dismissDelayMs)

                            setAnimation(this)
                        }
                    }

                }

            } catch (ignore: Throwable) {
                // On any setup exception the dismiss actions run first, then pending delayed
                // dismisses are removed so only this exit path finishes the page.
                AtomicLibUtils.logMessage(ignore.message ?: "Unable to start lottie")

                pageData?.dismissActionList?.forEach {
                    handleActionItem(it)
                }
                this@FullPageAnimationActivity.handler.removeCallbacksAndMessages(null)
                animateOutAndFinish()
            }
        }
    }

    override fun onDestroy() {
        // Unregister observer
        EventBus.unsubscribe(DismissActionEventKey, dismissObserver)

        // Removes the delayed dismiss so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only pageData is replaced here; the view set up in onCreate is not reloaded.
        loadDataFromIntent(intent)
    }

    /**
     * Orchestrate exit animation and finish the activity.
     */
    fun animateOutAndFinish() {
        // With a view, alpha fades from 1 to 0 over 100 ms and AnimationEndAdapter runs
        // finishRunnable at the end; without a view the activity finishes at once.
        lottieView?.let { animationView ->
            val finishRunnable = Runnable {
                // Checked again when it runs, since the activity may already be finishing by the
                // time the fade ends.
                takeIf { !it.isFinishing and !it.isDestroyed }?.finish()
            }

            ObjectAnimator.ofFloat(
                animationView,
                View.ALPHA,
                1f,
                0f
            ).apply {
                addListener(
                    AnimationEndAdapter(
                        animationView,
                        this@FullPageAnimationActivity,
                        finishRunnable
                    )
                )
                duration = 100L
                start()
            }
            return
        }

        takeIf { !it.isFinishing and !it.isDestroyed }?.finish()
    }

    fun handleActionItem(actionItem: ActionItemData?) {
        // A null action has a null actionType, falls to the else branch and is passed to the click
        // handler.
        when (actionItem?.actionType) {
            "update_app_appearance" -> { // Logic for dark, light and follow system modes
                // Matching is case-sensitive, so a type of "Dark" matches none of the three
                // branches and only the tracking calls run.
                if ((actionItem?.actionData as? ToggleAppAppearanceData)?.type.equals("dark", ignoreCase = false)) {
                    BasePreferencesManager.putBoolean("is_follow_system", false)
                    setDarkMode(true)
                } else if ((actionItem?.actionData as? ToggleAppAppearanceData)?.type.equals("light", ignoreCase = false)) {
                    BasePreferencesManager.putBoolean("is_follow_system", false)
                    setLightMode(true)
                } else if ((actionItem?.actionData as? ToggleAppAppearanceData)?.type.equals("follow_system", ignoreCase = false)) {
                    // Records follow-system, then copies ThemeState.defaultTheme into the stored
                    // appearance and current theme; a default mode other than "light" or "dark"
                    // leaves both unchanged.
                    BasePreferencesManager.putBoolean("is_follow_system", true)
                    if (ThemeState.defaultTheme.mode == "light") {
                        BasePreferencesManager.putString("app_appearance", ThemeMode.LIGHT.name)
                        ThemeState.currentTheme = ThemeMode.LIGHT
                    } else if (ThemeState.defaultTheme.mode == "dark") {
                        ThemeState.currentTheme = ThemeMode.DARK
                        BasePreferencesManager.putString("app_appearance", ThemeMode.DARK.name)
                    }
                    AppCompatDelegate.setDefaultNightMode(-1)
                }
                // Aerobar refresh tracking for the theme switch
                AeroBarTrackingHelper.trackFunnelEvent("aerobar_refresh_api_called", "theme_switch")
                AeroBarTrackingHelper.trackFunnelEvent("aerobar_api_not_called", "aeroBarCommunicator is null")
            }
            "toggle_app_appearance" -> {
                // Clears the follow-system preference and flips to the opposite of the current
                // theme.
                BasePreferencesManager.remove("is_follow_system")
                if (!ThemeState.isDarkTheme()) {
                    setDarkMode(true)
                } else {
                    setLightMode(true)
                }
                // Aerobar refresh tracking for the theme switch
                AeroBarTrackingHelper.trackFunnelEvent("aerobar_refresh_api_called", "theme_switch")
                AeroBarTrackingHelper.trackFunnelEvent("aerobar_api_not_called", "aeroBarCommunicator is null")
            }
            "update_app_theme" -> {
                // Posts pageCustomData, which may be null, under ClassNameEventKey.
                EventBus.post(
                    Event(ClassNameEventKey, pageData?.pageCustomData)
                )
            }
            "dismiss" -> {
                // Posts ViewDetachEventKey without data; this branch does not finish the activity
                // itself.
                EventBus.post(
                    Event(ViewDetachEventKey)
                )
            }
            else -> {
                // Other types go to the click handler registered for currentTag; if none is
                // registered, nothing happens.
                val clickActionHandler = CommonsRegistry.clickActionHandlerFor(currentTag)
                clickActionHandler?.handleClickAction(actionItem, this)
            }
        }
    }
}
