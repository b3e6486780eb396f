/*
 * Adapts the no-content view's action callback into a full reload of the chat list fragment and
 * ignores the action data it receives.
 */
package com.application.services.partner.epicentre.kamchat.domain

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class FragmentRefreshAction(private val fragment: KamChatListFragment) : Function1<NoContentViewStateData, Unit> {
    override fun invoke(actionData: NoContentViewStateData) {
        fragment.refreshData()
    }
}
