/*
 * Shows or hides the sheet's bottom sticky snippet area depending on whether data arrives. With
 * data, it binds a view holder over the snippet view and lets the sheet render the data. It then
 * styles the separator for the current theme, pads three views horizontally, sets the bottom
 * button colors and fades the container in. With null, it only hides the container. The button
 * background uses the button's own color in the enabled state and grey in every other state.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.res.ColorStateList
import android.view.View
import com.application.services.partner.R
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.LocationViewHolder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ThemeState
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSymmetricPadding
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class BottomStickyHandler(val sheet: GenericFormBottomSheet) : Function1<BottomStickySnippetData?, Unit> {
    override fun invoke(it: BottomStickySnippetData?) {
        if (it != null) {
            // The created LocationViewHolder is not stored anywhere; only its construction over
            // the snippet view, with an ActionCallbackListener for the sheet, happens here.
            sheet.bottomStickySnippet?.let { itView ->
                LocationViewHolder(itView, ActionCallbackListener(sheet))
            }
            sheet.handleStickySnippet(it)

            // In light theme the separator shows a shadow drawable; in dark theme its background
            // is cleared instead.
            if (!ThemeState.isDarkTheme()) {
                sheet.bottomStickySnippetSeparator?.setBackgroundResource(R.drawable.cart_bottom_snippet_shadow)
            } else {
                sheet.bottomStickySnippetSeparator?.background = null
            }
            // Each of the snippet, separator and container gets the base spacing on the left and
            // right and zero top and bottom padding.
            setSymmetricPadding(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), 0, sheet.bottomStickySnippet)
            setSymmetricPadding(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), 0, sheet.bottomStickySnippetSeparator)
            setSymmetricPadding(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), 0, sheet.bottomStickySnippetContainer)

            // colors
            sheet.bottomButton.backgroundTintList =
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
                    intArrayOf(sheet.bottomButton.buttonColor, ResourceUtils.getColor(R.color.sushi_grey_300))
                )
            // The single empty state set matches every state, so the button text stays white
            // whether it is enabled or disabled.
            sheet.bottomButton.setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(ResourceUtils.getColor(R.color.sushi_white))
                )
            )

            // The animator is stored on the sheet, so it stays reachable after this call; if the
            // container is null, animatorSet becomes null and nothing starts.
            sheet.animatorSet = sheet.bottomStickySnippetContainer?.let { container ->
                AnimatorUtil.fadeSlideIn(
                    container,
                    300L,
                    sheet.resources.getDimension(R.dimen.size_60)
                )
            }

            sheet.animatorSet?.start()
        } else {
            // Null data only hides the container; the separator, padding and button colors keep
            // whatever was last set.
            sheet.bottomStickySnippetContainer?.visibility = View.GONE
        }
    }
}
