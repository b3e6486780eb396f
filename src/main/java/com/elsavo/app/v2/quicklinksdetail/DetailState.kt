/*
 * Holds state shared by the detail screen's handlers, such as the section response and app bar
 * state.
 */
package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.QuickLinksSectionDetailResponse
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import kotlinx.coroutines.CoroutineScope

class DetailState(scope: CoroutineScope) : BaseHPInteractor(scope) {

    var sectionResponse: QuickLinksSectionDetailResponse? = null
    /**
     * Starts as IDLE, which makes CartVisibilityUpdater skip cart binding.
     */
    var appBarState: AppBarStateChangeListener.State =
        AppBarStateChangeListener.State.IDLE

    var lastQuery: String? = null
    var filters: HashMap<String, Any>? = null
}
