package com.elsavo.app.v2.login

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.elsavo.app.hpuikit.utilities.toVisibility
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Fills the intro pager with one fragment per page and starts auto-scrolling when there is more
 * than one page.
 */
class IntroPagesHandler(private val activity: HpLoginActivity) :
    Function1<List<String>?, Unit> {
    override fun invoke(introPages: List<String>?) {
        introPages?.forEach {
            activity.pagerAdapter?.items?.add(HpIntroFragment().apply {
                arguments = Bundle().apply {
                    putString("intro_fragment_data_key", it)
                }
            })
        }
        activity.pagerAdapter?.notifyDataSetChanged()
        // The indicator is shown only for two or more pages; null or a single page hides it.
        // The intro indicator is the tab strip attached to the pager (tabLayout).
        activity.binding.tabLayout.visibility =
            (introPages?.let { it.size > 1 } ?: false).toVisibility()
        // Null pages give a count of zero, which keeps auto-scroll off.
        activity.retryCount = introPages?.size ?: 0
        val currentIntroPosition = Ref.IntRef()
        // Any earlier scroll job is cancelled so that two jobs never drive the pager at once.
        activity.loginJob?.cancel()
        // The binding is read before the auto-scroll job starts
        activity.binding
        activity.loginJob = activity.lifecycleScope.launch {
            // Checked inside the job, so it sees the count as it stands when the coroutine runs.
            if (activity.retryCount > 1) {
                autoScrollIntroPages(activity, currentIntroPosition)
            }
        }
    }
}
