package androidx.appcompat.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCompleteListener
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener

/**
 * Default-argument bridge of ViewInteractionListener.openFragment (R8 moved it here): each set bit
 * of defaultsMask leaves out one argument, which then takes its default (bit 1 the enter
 * animation, bit 2 the exit animation, bit 3 the tag; all default to null).
 */
object FragmentAndLayoutHelpers {
    @JvmStatic
    fun openFragmentWithDefaults(
        listener: ViewInteractionListener,
        fragment: Fragment?,
        enterAnim: Int? = null,
        exitAnim: Int? = null,
        defaultsMask: Int = 0,
    ) {
        listener.openFragment(
            fragment,
            if ((defaultsMask and 2) != 0) null else enterAnim,
            if ((defaultsMask and 4) != 0) null else exitAnim,
            null,
        )
    }

    /**
     * The same, opened through [host]'s activity when it is the app's screen host; nothing when
     * the fragment is detached or hosted elsewhere.
     */
    @JvmStatic
    fun openFragmentWithDefaults(
        host: Fragment,
        fragment: Fragment?,
        enterAnim: Int? = null,
        exitAnim: Int? = null,
        defaultsMask: Int = 0,
    ) {
        (host.activity as? ViewInteractionListener)?.let { openFragmentWithDefaults(it, fragment, enterAnim, exitAnim, defaultsMask) }
    }

    /**
     * Inflates [layoutId] with [group]'s inflater into [parent]; [paramName] is the name of the
     * checked parameter (R8 kept the null check's name here).
     */
    @JvmStatic
    fun inflate(group: ViewGroup, paramName: String, layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(group.context).inflate(layoutId, parent, attachToRoot)

    /**
     * Inflates [layoutId] with [group]'s inflater into [parent] (the same without the parameter name).
     */
    @JvmStatic
    fun inflate(group: ViewGroup, layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(group.context).inflate(layoutId, parent, attachToRoot)

    /**
     * The completion listener of the remote config activation that the config fetch worker starts
     * after a successful fetch; the fetch itself is what the worker records, so nothing follows.
     */
    operator fun invoke(): OnCompleteListener<Boolean> = OnCompleteListener { }

    /**
     * R8's check of a step's result before the step goes on: a failure ([value] a Throwable) is
     * thrown, any other value passes.
     */
    @JvmStatic
    fun throwIfFailure(value: Any?) {
        if (value is Throwable) throw value
    }
}
