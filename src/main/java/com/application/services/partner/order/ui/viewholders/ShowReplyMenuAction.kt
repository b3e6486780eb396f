/*
 * Click handler that opens a review card's context menu. It closes any popup that is already open,
 * turns the bound item's menu entries into padded title rows and passes them to ContextMenuHelper,
 * which anchors the menu at the content layout's root view. The popup the helper creates is saved
 * on the review card, so a later click or the dismiss callback can close it.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.order.databinding.PartnerOrderDetailBinding
import com.application.services.partner.utils.ContextMenuHelper
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ShowReplyMenuAction(
    val binding: PartnerOrderDetailBinding,
    val reviewCard: ReviewCardVR,
    val holder: ViewBindingViewHolder<ReviewCardData>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        // Closing the earlier popup first keeps only one menu per card on screen.
        reviewCard.popupWindow?.dismiss()
        val interactionListener = reviewCard.universalInteractionListener
        val attachedAnchor = binding.contentLayout.rootView
        // A missing item or a null menu list gives an empty list of rows, and the helper is still
        // called.
        val listData = holder.item?.contextMenu?.map {
            TitleData(
                url = it.clickAction?.url,
                title = TextData(text = it.text, layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_extra
                )),

                startIconFontData = it.iconConfig?.iconData,
                clickActionValue = it.clickAction?.value
            ).apply {
                // The padding applies to the whole row, while the extra top margin set above
                // applies only to the title text.
                layoutConfigData = LayoutConfigData(
                    paddingStart = R.dimen.sushi_spacing_extra,
                    paddingEnd = R.dimen.sushi_spacing_extra,
                    paddingTop = R.dimen.sushi_spacing_extra,
                    paddingBottom = R.dimen.sushi_spacing_extra
                )
            }
        } ?: emptyList()

        ContextMenuHelper.showContextMenu(
            universalInteractionListener = interactionListener,
            rootView = attachedAnchor,
            menuItems = listData,
            onDismiss = { reviewCard.popupWindow?.dismiss() },
            binding.menuButton,
            popupWindowCallback = {
                reviewCard.popupWindow = it
            }
        )
    }
}
