/*
 * Shows and removes NoCvvFragment inside a caller-supplied FrameLayout, with overloads that take
 * either a Fragment or an Activity as host. Both open paths first check that the host activity is
 * alive and that no fragment tagged "NoCvvFragment" is in the given manager, so repeated opens do
 * nothing. Both dismiss paths act only when that tagged fragment is found: they hide the container
 * by id and remove the fragment with a state-loss-tolerant commit.
 */
package payments.zomato.paymentkit.common

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zomato.android.zcommons.utils.LegacyUtils
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

object NoCvvUtils {

    fun dismissNoCvvPage(fragmentActivity: Fragment, fragmentManager: FragmentManager, containerId: Int) {
        // A fragment that is not added yields no activity and is treated like a dead host, so
        // nothing is hidden or removed.
        val activity = if (fragmentActivity.isAdded) fragmentActivity.activity else null
        if (!(activity == null || activity.isFinishing || activity.isDestroyed)) {
            fragmentManager.findFragmentByTag("NoCvvFragment")?.let { noCvvFragment ->
                activity.findViewById<FrameLayout>(containerId)?.visibility = View.GONE
                // commitAllowingStateLoss lets removal run even after the host saved its state,
                // and the removal may then be missing after a restore.
                fragmentManager.beginTransaction().remove(noCvvFragment).commitAllowingStateLoss()
            }
        }
    }

    fun openNoCvvFragment(
        fragmentActivity: Fragment,
        fragmentManager: FragmentManager,
        containerLayout: FrameLayout? = null,
        data: NoCvvDetailsData
    ) {
        val activity = if (fragmentActivity.isAdded) fragmentActivity.activity else null
        if (!(activity == null || activity.isFinishing || activity.isDestroyed) &&
                fragmentManager.findFragmentByTag("NoCvvFragment") == null) {
            // A null container skips both showing and replacing, even when every guard passed.
            containerLayout?.let {
                it.visibility = View.VISIBLE
                // The container's own id is the replace target, so the container must be in the
                // layout managed by this fragmentManager.
                LegacyUtils.replaceFragment(NoCvvFragment.getInstance(data), it.id, fragmentManager)
            }
        }
    }

    fun dismissNoCvvPage(activity: Activity, fragmentManager: FragmentManager, containerId: Int) {
        if (!(activity.isFinishing || activity.isDestroyed)) {
            fragmentManager.findFragmentByTag("NoCvvFragment")?.let { noCvvFragment ->
                activity.findViewById<FrameLayout>(containerId)?.visibility = View.GONE
                fragmentManager.beginTransaction().remove(noCvvFragment).commitAllowingStateLoss()
            }
        }
    }

    fun openNoCvvFragment(
        activity: Activity,
        fragmentManager: FragmentManager,
        containerLayout: FrameLayout? = null,
        data: NoCvvDetailsData
    ) {
        // Same guard as the Fragment overload without the isAdded step, since the activity is
        // passed in directly.
        if (!(activity.isFinishing || activity.isDestroyed) &&
                fragmentManager.findFragmentByTag("NoCvvFragment") == null) {
            containerLayout?.let {
                it.visibility = View.VISIBLE
                LegacyUtils.replaceFragment(NoCvvFragment.getInstance(data), it.id, fragmentManager)
            }
        }
    }
}
