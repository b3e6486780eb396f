package com.elsavo.app.v2.login

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/** How long each intro page stays before the pager moves on. */
private const val INTRO_PAGE_INTERVAL_MS = 3000L

/**
 * Moves the login screen's intro pager to the next page every [INTRO_PAGE_INTERVAL_MS], wrapping
 * from the last page to the first; [position] holds the page shown. Stops once the user drags
 * the pager (isLoginPending) or the job is cancelled.
 */
internal suspend fun autoScrollIntroPages(activity: HpLoginActivity, position: Ref.IntRef) {
    while (!activity.isLoginPending && activity.retryCount > 1) {
        delay(INTRO_PAGE_INTERVAL_MS)
        if (activity.isLoginPending) return
        position.element = (position.element + 1) % activity.retryCount
        activity.binding.introViewPager.setCurrentItem(position.element, true)
    }
}
