/*
 * Highlights the order tab that matches a tag. First every tab's custom button is reset to grey,
 * then the matching one turns blue and is selected. Nothing happens when infinite order scroll is
 * enabled.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder

class TabColorizer(private val fragment: OrderFragment) : (String?) -> Unit {

    override fun invoke(tag: String?) {
        if (!FeatureFlags.isInfiniteOrderScrollEnabled()) {
            fragment.binding?.tabLayout?.let { tabLayout ->
                val tabCount = tabLayout.tabCount
                for (i in 0 until tabCount) {
                    tabLayout.getChildAt(i)
                    val tabLayout1 = fragment.binding?.tabLayout
                    // Tabs whose custom view is missing or not a ZButton keep their colours.
                    tabLayout1?.getTabAt(i)?.customView?.let { view ->
                        if (view is ZButton) {
                            // Same arguments as the highlight call below except for the colour, so
                            // the two calls must change together.
                            view.configure(
                                1,
                                AppContextHolder.mContext.resources.getColor(
                                    R.color.sushi_merchant_grey_400,
                                    AppContextHolder.mContext.theme
                                ),
                                1
                            )
                        }
                    }
                }
            }
            fragment.binding?.tabLayout?.let { tabLayout ->
                var tabIndex: Int? = null
                // A null tag falls back to PREPARING. If no tab matches, nothing is highlighted or
                // selected and all tabs stay grey. For example, a null tag with PREPARING at index
                // 1 makes tab 1 blue and selected.
                ListUtils2.findTabIndexByTag(tabLayout, tag ?: "PREPARING")?.let {
                    tabIndex = it
                }
                tabIndex?.let {
                    val tabLayout1 = fragment.binding?.tabLayout
                    tabLayout1?.getTabAt(it)?.customView?.let { view ->
                        if (view is ZButton) {
                            view.configure(
                                1,
                                AppContextHolder.mContext.resources.getColor(
                                    R.color.sushi_blue_500,
                                    AppContextHolder.mContext.theme
                                ),
                                1
                            )
                        }
                    }
                    // Selection happens even when the tab's custom view is missing or not a
                    // ZButton.
                    fragment.binding?.tabLayout?.getTabAt(it)?.select()
                }
            }
        }
    }
}
