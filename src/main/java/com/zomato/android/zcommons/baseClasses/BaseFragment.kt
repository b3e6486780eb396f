/*
 * Base fragment that reports its lifecycle to AppGlobals.commons and resolves dependencies through
 * its parents. Attach registers the screen, resume adds it as a screen listener, pause removes it
 * again, and detach unregisters it. Each of these steps also calls startFlow with the screen tag
 * and the matching state. Dependency lookups start at the parent fragment, or the host context
 * when there is none, and pass through any DependencyLocator found there.
 */
package com.zomato.android.zcommons.baseClasses

import android.content.Context
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.baseClasses.baseScreen.BaseScreenMarker
import com.zomato.android.zcommons.baseinterface.BaseCommonsActivity
import com.zomato.android.zcommons.baseinterface.NavigationBarConfig
import com.zomato.android.zcommons.baseinterface.NavigationBarConfigurator
import kotlin.jvm.internal.AppGlobals
import com.zomato.performance.monitoring.cpu.CpuStatsAggregator
import com.zomato.performance.monitoring.memory.MemoryStatsAggregator

abstract class BaseFragment : Fragment(), DependencyLocator, BaseScreenMarker {

    /**
     * The getter is renamed so this private property does not clash with Fragment.getTag().
     * canonicalName is null for anonymous or local classes, which gives the string "null".
     */
    @get:JvmName("getScreenTag")
    private val tag: String by lazy {
        this::class.java.canonicalName.toString()
    }

    private val id: String = System.currentTimeMillis().toString()

    val memoryStats: MemoryStatsAggregator by lazy {
        MemoryStatsAggregator()
    }

    val cpuStats: CpuStatsAggregator by lazy {
        CpuStatsAggregator()
    }

    /**
     * Segment-scoped lookups always return null here, and because the method is final, subclasses
     * cannot change that.
     */
    final override fun <T : Any?> get(clazz: Class<T>, segment: Any?): T? = null
    inline fun <reified T> getFromParent(): T? = getFromParent(T::class.java)
    final override fun <T> get(clazz: Class<T>): T? = getFromParent(clazz)
    /**
     * Asks the parent fragment, or the host context when there is no parent, if it is a
     * DependencyLocator. A parent BaseFragment repeats the same step, so a lookup climbs the
     * fragment chain until some locator answers or a non-locator ends it with null.
     */
    fun <T> getFromParent(clazz: Class<T>): T? = (parentFragment ?: context)
        ?.let { it as? DependencyLocator }
        ?.get(clazz)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A back-press handler's parent must be a BackPressPropagator. If it is not, a Throwable
        // is logged instead of thrown, so attaching still continues.
        if (this is BackPressHandler) {
            val prefix = "Parent ${(parentFragment ?: context!!)::class.java.simpleName} of ${this::class.java.simpleName}"
            if ((parentFragment ?: context) !is BackPressPropagator) {
                val message = "$prefix should be a BackPressPropagator"
                AppGlobals.commons.logAndPrintException(
                    Throwable(message)
                )
            }
        }
        AppGlobals.commons.registerScreen(this)
        AppGlobals.commons.startFlow(
            tag,
            FlowStarter.FRAGMENT,
            FailureCallback.ATTACHED
        )
    }

    override fun onDestroyView() {
        (activity as? BaseCommonsActivity)?.let {
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        // Touching the lazy aggregators here creates them if they were never used. Their jobs are
        // cancelled before the screen is unregistered.
        memoryStats.reset()
        cpuStats.reset()
        memoryStats.job?.cancel()
        cpuStats.job?.cancel()
        AppGlobals.commons.unregisterScreen(this)
        super.onDetach()
        AppGlobals.commons.startFlow(
            tag,
            FlowStarter.FRAGMENT,
            FailureCallback.DETACHED
        )
    }

    override fun onPause() {
        super.onPause()
        AppGlobals.commons.removeScreenListener(this)
        AppGlobals.commons.startFlow(
            tag,
            FlowStarter.FRAGMENT,
            FailureCallback.PAUSED
        )
    }

    override fun onResume() {
        super.onResume()
        AppGlobals.commons.addScreenListener(this)
        AppGlobals.commons.startFlow(
            tag,
            FlowStarter.FRAGMENT,
            FailureCallback.RESUMED
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the fragment becomes visible, the nearest NavigationBarConfigurator among its
        // parents is reset to the default navigation bar.
        if (isVisibleToUser) {
            AppGlobals.commons.trackEvent(
                tag
            )
            getFromParent<NavigationBarConfigurator>()
                ?.configureNavigationBar(NavigationBarConfig.DEFAULT)
        }
    }

}
