/*
 * Builds the warning styling for a restaurant row: a label with a forward-arrow icon and an
 * outlined yellow background, each produced only for list content type 2. The two companion
 * functions are stateless and independent of each other, and they resolve colours, sizes and
 * strings through AppContextHolder.
 */
package com.application.services.partner.offer.ui.restaurantselection

import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.isDarkMode

class RestaurantSelectionCurator {

    companion object {
        /**
         * Any type other than 2 gives null. Type 2 always gives a label, with empty text when the
         * item, its warning data or the text is null. The margin is passed as a dimen resource id,
         * while the text and icon sizes are resolved values.
         */
        fun createWarningText(item: RestaurantSelectionResModel?,
                              listContentType: Int) = if (listContentType == 2) TextData(
                text = item?.warningData?.text ?: "",
                textSize = AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_200),
                textColor = AppContextHolder.getColorRes(R.color.sushi_cider_500),
                fontPreference = 500,
                layoutConfigData = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_mini
                ),
                suffixIcon = IconData(
                        size = AppContextHolder.getDimenPx(R.dimen.sushi_spacing_base),
                        color = AppContextHolder.getColorRes(R.color.sushi_cider_500),
                        iconCode = AppContextHolder.getStringRes(R.string.iconfont_forward_arrow)
                )) else null

        fun createBackground(mappedItem: RestaurantSelectionResModel?,
                             listContentType: Int) =
            mappedItem?.warningData?.takeIf {
                // Only type 2 with non-null warning data gets the styled background; any other
                // case falls through to a default BgConfigData().
                listContentType == 2
            }?.let {
                // Dark mode gives a yellow_900 stroke over a yellow_800 fill, and light mode gives
                // yellow_100 over yellow_200. The dark-mode check uses MerchantApp's context,
                // while the colours resolve against AppContextHolder's theme.
                val strokeColor = AppContextHolder.mContext.resources.getColor(
                    if (isDarkMode(MerchantApp.getContext())) R.color.sushi_yellow_900 else R.color.sushi_yellow_100,
                    AppContextHolder.mContext.theme
                )
                val backgroundColor = AppContextHolder.mContext.resources.getColor(
                    if (isDarkMode(MerchantApp.getContext())) R.color.sushi_yellow_800 else R.color.sushi_yellow_200,
                    AppContextHolder.mContext.theme
                )
                BgConfigData(
                    backGround = backgroundColor,
                    mStrokeWidth = R.dimen.sushi_spacing_micro,
                    mStrokeColor = strokeColor
                )
            } ?: BgConfigData()
    }
}
