/*
 * Base activity that keeps the app theme in step with the system night mode, applies themed status
 * and navigation bar colors, and reports its lifecycle to AppGlobals.commons. Unless
 * disableThemeSwitcher is set, onCreate subscribes a bus observer, syncs the theme, applies
 * styling, registers the screen and sets the default status bar. When that observer fires, it
 * stores extra page data on the intent and recreates the screen. onResume marks the screen active
 * and may start memory and CPU sampling, onPause cancels sampling, and onDestroy clears stats and
 * unregisters. Every bar-color choice reads the shared ThemeState.isDarkTheme().
 */
package com.zomato.android.zcommons.baseinterface

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.zomato.android.zcommons.baseClasses.baseScreen.BaseScreenMarker
import com.zomato.android.zcommons.baseClasses.baseScreen.PagePerfData
import com.zomato.android.zcommons.data.PageCustomData
import com.zomato.android.zcommons.data.page.SearchPageThemeSwitchUpdateData
import kotlin.jvm.internal.AppGlobals
import com.zomato.android.zcommons.utils.ClassNameEventKey
import com.zomato.android.zcommons.utils.isFollowSystemTheme
import com.zomato.android.zcommons.utils.setDarkMode
import com.zomato.android.zcommons.utils.setLightMode
import com.zomato.commons.events.AppEvent
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBusHolder
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.lifecycle.ChangeObserver
import com.zomato.performance.monitoring.cpu.CpuStatsAggregator
import com.zomato.performance.monitoring.memory.MemoryStatsAggregator
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.ThemeMode
import com.zomato.ui.atomiclib.data.StatusBarConfig2
import com.zomato.ui.atomiclib.data.StatusBarHandler
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ThemeState

open class BaseActivity: AppCompatActivity(), NavigationBarConfigurator, StatusBarHandler, BaseScreenMarker {

    /**
     * Read only in onCreate and onConfigurationChanged, so it must already hold its value when
     * they run. When true, onCreate only calls super, so no subscription, theme sync, screen
     * registration or default status bar happens.
     */
    open var disableThemeSwitcher = false

    // used for stats aggregation.
    open val shouldLogPerf: Boolean = false

    /**
     * Evaluated on first access from the component's short class name, which is relative to the
     * package. For example, class com.x.ui.Home in package com.x gives ".ui.Home".
     */
    open val pageName: String by lazy { componentName.shortClassName }
    /**
     * Set once when the instance is constructed, as epoch milliseconds in text form. Two
     * activities built in the same millisecond share the value.
     */
    open val screenSessionId = System.currentTimeMillis().toString()

    /**
     * Checked only in onCreate, and only on the path where the theme switcher is enabled.
     */
    open var disableBaseStatusBarHandling = false

    /**
     * Built on first access through MemoryStatsAggregatorFactory, so each activity instance gets
     * its own aggregator.
     */
    open val memoryStatsAggregator: MemoryStatsAggregator by lazy(MemoryStatsAggregatorFactory)

    open val cpuStatsAggregator: CpuStatsAggregator by lazy(CpuStatsAggregatorFactory)

    /**
     * Passed as the delay argument to both startListening calls in onScreenActive.
     */
    open val perfTrackSyncDelayInSec  = 5L


    /**
     * The event may arrive on any thread, so the work is posted to the UI thread. The extra data
     * is put on the intent before recreate() so the recreated instance sees it.
     */
    private var observer: ChangeObserver<CommonsEvent> = ChangeObserver { event ->
        runOnUiThread {
            addExtraPageDataToIntent(event!!)
            recreate()
        }
    }

    /**
     * Acts only on a PageCustomData payload whose pageType is "search". If pageData is not a
     * SearchPageThemeSwitchUpdateData, the cast yields null and null is stored under the key.
     */
    private fun addExtraPageDataToIntent(event: CommonsEvent) {
        // Add more checks for cases when extra data is required
        (event.payload as? PageCustomData)?.apply {
            if (pageType == "search") {
                intent.putExtra(RECREATED_ACTIVITY_EXTRA_DATA, pageData as? SearchPageThemeSwitchUpdateData)
            }
        }
    }

    /**
     * Overridable hook used by configureNavigationBar. By default it delegates to the shared
     * helper.
     */
    open fun applyNavigationBarConfig(window: Window, config: NavigationBarConfig) {
        NavigationBarConfigurator.DefaultNavigationBarHelper.applyNavigationBarConfig(window, config)
    }

    /*
    * applies the default themed styling using configs
    * */
    open fun applyThemedStyling() {
        // A failure in switchTheme is logged, not rethrown, so onCreate and onConfigurationChanged
        // carry on.
        try {
            AppGlobals.commons.switchTheme()
        } catch (e: Throwable) {
            AtomicLibUtils.logException(e)
        }
    }

    /**
     * Runs before super.onCreate in onCreate. When not following the system theme, it leaves the
     * process-wide night mode untouched.
     */
    private fun checkAndSetFollowSystemAppearance() {
        if (isFollowSystemTheme()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    /**
     * Resets both aggregators, then cancels their jobs. A null job is skipped.
     */
    private fun clearStats() {
        memoryStatsAggregator.reset()
        cpuStatsAggregator.reset()

        memoryStatsAggregator.job?.cancel()
        cpuStatsAggregator.job?.cancel()
    }

    /**
     * ANDs with the inverted flag so only the light-status-bar bit is cleared. For example, 0x2004
     * becomes 0x0004, and the other flags survive. A finishing or destroyed activity is left
     * alone.
     */
    override fun clearLightStatusBar(activity: Activity) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            val decor = activity.window.decorView
            decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * Picks the dark or the light config from the current theme. A null, finishing or destroyed
     * activity does nothing.
     */
    open fun configureDarkLightStatusBar(
        defaultLightStatusBarConfig: StatusBarConfig2,
        defaultDarkStatusBarConfig: StatusBarConfig2,
        activity: Activity?
    ) {

        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (ThemeState.isDarkTheme()) {
                configureStatusBar(defaultDarkStatusBarConfig, activity)
            } else {
                configureStatusBar(defaultLightStatusBarConfig, activity)
            }
        }
    }

    /**
     * In dark theme the passed config is ignored and StatusBarConfig2.DEFAULT_DARK is used
     * instead.
     */
    override fun configureDefaultStatusBar(defaultStatusBarConfig: StatusBarConfig2, activity: Activity?) {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (ThemeState.isDarkTheme()) {
                configureStatusBar(StatusBarConfig2.DEFAULT_DARK, activity)
            } else configureStatusBar(defaultStatusBarConfig, activity)
        }
    }

    /**
     * Always applies to this activity's own window. In dark theme the given config is replaced by
     * NavigationBarConfig.DARK.
     */
    override fun configureNavigationBar(navigationBarConfig: NavigationBarConfig) {
        if (ThemeState.isDarkTheme()) {
            applyNavigationBarConfig(window, NavigationBarConfig.DARK)
        } else {
            applyNavigationBarConfig(window, navigationBarConfig)
        }
    }

    /**
     * A DARK style sets the light-status-bar flag, giving dark icons, and a LIGHT style clears it.
     * colorOverride wins over the resolved colorRes. Errors are logged, and a null activity is a
     * no-op.
     */
    override fun configureStatusBar(statusBarConfig: StatusBarConfig2, activity: Activity?) {
        activity?.run {
            try {
                when (statusBarConfig.style) {
                    StatusBarConfig2.Style.DARK -> addLightStatusBar(this)
                    StatusBarConfig2.Style.LIGHT -> clearLightStatusBar(this)
                    else -> {
                        // Do nothing
                    }
                }
                window.statusBarColor = statusBarConfig.colorOverride ?: ThemeUtils.resolveColor(this, statusBarConfig.colorRes)
            } catch (e: Throwable) {
                AtomicLibUtils.logException(e)
            }
        }
    }

    /**
     * ORs the flag in and keeps the other system UI flags. A finishing or destroyed activity is
     * skipped.
     */
    override fun addLightStatusBar(activity: Activity) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            val decor = activity.window.decorView
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Applied on every onStart through configureNavigationBar.
     */
    open val navigationBarConfig: NavigationBarConfig
        get() = NavigationBarConfig.DEFAULT

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (disableThemeSwitcher.not()) {
            // Restyles before super handles the new configuration.
            applyThemedStyling()
        }
        super.onConfigurationChanged(newConfig)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        if (disableThemeSwitcher) {
            super.onCreate(savedInstanceState)
        } else {
            // The observer is subscribed before super.onCreate and is unsubscribed in onDestroy.
            setUpEventObservers()
            checkAndSetFollowSystemAppearance()
            super.onCreate(savedInstanceState)
            // Theme sync runs after super.onCreate, followed by styling, registration and then the
            // status bar.
            setAppAppearanceAndSystemThemeOnSystemThemeSwitch()
            applyThemedStyling()
            onScreenStart()
            if (!disableBaseStatusBarHandling) {
                setupDefaultStatusBar(this)
            }
        }
    }


    @CallSuper
    override fun onDestroy() {
        // Stats are cleared and the screen unregistered before the observer is removed and super
        // runs. This also happens when onCreate skipped registration.
        onScreenEnd()
        EventBusHolder.bus.unsubscribe(
            ClassNameEventKey, observer
        )
        super.onDestroy()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Runs on every resume, after super.
        onScreenActive()
    }

    @CallSuper
    override fun onPause() {
        // Runs before super.onPause, so sampling stops while the activity is still resumed.
        onScreenInactive()
        super.onPause()
    }

    /*
    * uses CommonsFacade to let any other module know this screen is now active
    * enables perf tracking by starting logging when this is called
    * */
    open fun onScreenActive() {
        // Called on every resume. onScreenInactive removes the listener again on each pause.
        AppGlobals.commons.addScreenListener(this) // once screen becomes active

        if (shouldLogPerf) {
            // Both samplers start with the same delay. onScreenInactive cancels them.
            MemoryStatsAggregator.startListening(memoryStatsAggregator, perfTrackSyncDelayInSec)
            CpuStatsAggregator.startListening(cpuStatsAggregator, perfTrackSyncDelayInSec)
        }
    }

    /*
    * uses CommonsFacade to let any other module know that this screen is now finished
    * and can be unregistered and resources cleared
    * */
    open fun onScreenEnd() {
        clearStats()
        AppGlobals.commons.unregisterScreen(this)
    }

    /*
    * uses CommonsFacade to let any other module know that this screen is now in-active
    * t disables perf tracking by stopping the logging alongwith other operations
    * */
    open fun onScreenInactive() {
        if (shouldLogPerf) {
            // The jobs are cancelled before their samples are read.
            memoryStatsAggregator.job?.cancel()

            val memStats = memoryStatsAggregator.samples

            cpuStatsAggregator.job?.cancel()

            val cpuStats = cpuStatsAggregator.samples

            val pageStats = PagePerfData(memStats, cpuStats)
            // The listener is removed whether or not perf logging is on.
            AppGlobals.commons.removeScreenListener(this)
        } else {
            AppGlobals.commons.removeScreenListener(this)
        }
    }

    /*
    * uses CommonsFacade to let any other module know that this screen has started and sends the screen data
    * */
    open fun onScreenStart() {
        // Called only from onCreate, on the theme-switcher path.
        AppGlobals.commons.registerScreen(this)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Re-applied on each start, so a theme change made while stopped shows on return.
        configureNavigationBar(navigationBarConfig)
    }

    private fun setAppAppearanceAndSystemThemeOnSystemThemeSwitch() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Masks the night bits from the application's uiMode. For example, 0x21 & 0x30
                // gives 0x20, which is UI_MODE_NIGHT_YES, so the dark branch runs.
                val nightModeFlags: Int = applicationContext.resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK
                when (nightModeFlags) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        // Force Dark theme here. Override any old settings.
                        val themeMode = ThemeMode.DARK
                        // The stored default theme and its cached preference are written only when
                        // they change, but switchTheme runs every time.
                        if (ThemeState.defaultTheme != themeMode) {
                            ThemeState.defaultTheme = themeMode
                            // Also cache at SP.
                            BasePreferencesManager.putString("system_theme", "DARK")
                        }
                        AppGlobals.commons.switchTheme()
                        if (isFollowSystemTheme()) {
                            // Re-apply the mode when following the system theme.
                            setDarkMode(false)
                        }
                    }
                    Configuration.UI_MODE_NIGHT_NO -> {
                        // Force Light theme here. Override any old settings.
                        val themeMode = ThemeMode.LIGHT
                        // Same as the dark branch: write only on change, then always switch the
                        // theme.
                        if (ThemeState.defaultTheme != themeMode) {
                            ThemeState.defaultTheme = themeMode
                            // Also cache at SP.
                            BasePreferencesManager.putString("system_theme", "LIGHT")
                        }
                        AppGlobals.commons.switchTheme()
                        if (isFollowSystemTheme()) {
                            // Re-apply the mode when following the system theme.
                            setLightMode(false)
                        }
                    }
                    else -> {
                        // Reached when the mask gives neither YES nor NO, for example 0 for
                        // undefined. The theme falls back to light, and the case is logged.
                        setLightMode(true)
                        AppGlobals.commons.switchTheme()
                        AtomicLibUtils.logException(Throwable("Found no ui night mode in base activity with follow system : ${isFollowSystemTheme()}"))
                    }
                }
            }
        } catch (error: Throwable) {
            // Any failure during theme sync is logged and does not stop onCreate.
            AtomicLibUtils.logException(error)
        }
    }

    private fun setUpEventObservers() {
        // Uses the same key and observer instance that onDestroy unsubscribes.
        EventBusHolder.bus.subscribe(
            ClassNameEventKey, observer
        )
    }

    /**
     * Marks the intent so the recreated activity knows it was recreated for a theme switch.
     * */
    @CallSuper
    override fun recreate() {
        // The flag is set before super.recreate() so the recreated instance's intent carries it.
        intent.putExtra(RECREATED_ACTIVITY, true)
        super.recreate()
    }

    /**
     * This screen while it is alive (neither finishing nor destroyed), else null.
     */
    fun takeIfAvailable(): BaseActivity? = takeIf { !isFinishing && !isDestroyed }

    open fun setupDefaultStatusBar(activity: Activity? = null) {
        // A null activity returns early. Otherwise the helper gets this activity as the handler
        // and the passed activity as the target.
        if (activity == null) return
        StatusBarHandler.DefaultStatusBarHelper.applyDefaultStatusBar(this, activity)
    }

    companion object {
        /**
         * Intent extra key for the flag set in recreate().
         */
        const val RECREATED_ACTIVITY = "recreated_for_theme_switch"
        /**
         * Intent extra key for the search page data set before a theme-switch recreate.
         */
        const val RECREATED_ACTIVITY_EXTRA_DATA = "recreated_for_theme_switch_data"

        /**
         * Handles a page event of the app's event bus for [activity] as the commons event is
         * handled: the screen is recreated on the UI thread, with the event's extra page data on
         * its intent. A null event does nothing.
         */
        @JvmStatic
        fun onPageEvent(activity: BaseActivity, event: AppEvent?) {
            // The AppEvent is wrapped as CommonsEvent(key, data), so it follows the same
            // extra-data and recreate path as the observer.
            if (event == null) return
            activity.runOnUiThread {
                activity.addExtraPageDataToIntent(CommonsEvent(event.key, event.data))
                activity.recreate()
            }
        }
    }
}
