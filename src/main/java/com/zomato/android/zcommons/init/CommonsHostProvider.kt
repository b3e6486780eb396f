package com.zomato.android.zcommons.init

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.utils.ui.SnippetClickHandler
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback

/**
 * Host hooks registered per tag in [CommonsRegistry].
 */
interface CommonsHostProvider {

    /**
     * Null here makes CommonsRegistry.networkTagFor throw for this provider's tag.
     */
    val networkTag: String?

    val clickActionHandler: BaseCommonsClickActionHandler?

    /**
     * Provide the Snippet Interaction Handler for UI snippets
     */
    fun getSnippetInteractionProvider(
        fragmentActivity: FragmentActivity,
        pageUrl: String,
        pageType: String?,
        autoScrollListener: AutoScrollCallback?
    ): SnippetClickHandler?
}
