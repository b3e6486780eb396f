package androidx.appcompat.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener

/**
 * Default-argument bridge of ViewInteractionListener.openFragment (R8 moved it here): each set bit
 * of defaultsMask leaves out one argument, which then takes its default (bit 1 the enter
 * animation, bit 2 the exit animation, bit 3 the tag; all default to null).
 */
object i_2 {
    @JvmStatic
    fun G(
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
     * Inflates [layoutId] with [group]'s inflater into [parent]; [paramName] is the name of the
     * checked parameter (R8 kept the null check's name here).
     */
    @JvmStatic
    fun p(group: ViewGroup, paramName: String, layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(group.context).inflate(layoutId, parent, attachToRoot)
}
