/*
 * Holds pixel sizes and colors for the orders tab strip, computed once on first access of the
 * object. getTabDataList reads them as fallbacks whenever a tab or count tag sends no color of its
 * own. Sizes are dimension resources scaled by the screen width in dp relative to 360, and colors
 * are resolved through AppContextHolder.
 */
package com.application.services.partner.order.models

import com.application.services.uikit.utils.AppContextHolder

object OrderTabStyles {

    //Sizes Pre Calculation - Start
    /**
     * Pre-calculate dimension sizes based on screen width and density.
     */
    private val sizeRatio = AppContextHolder.displayMetrics.widthPixels /
        AppContextHolder.displayMetrics.density / 360f

    /**
     * Example: on a 720 px wide screen at density 2.0, sizeRatio is 720 / 2 / 360 = 1, so the
     * dimension is used unchanged. On a 1080 px, density 2.0 screen it is 1.5, and the product is
     * truncated by toInt.
     */
    val actionItemDrawableSize = (sizeRatio *
        AppContextHolder.getDimension(
            com.application.services.partner.R.dimen.sushi_action_item_drawable_size
        )).toInt()
    //Sizes Pre Calculation - End

    val spacingNormal = (sizeRatio *
        AppContextHolder.getDimension(com.application.services.partner.R.dimen.spacing_normal))

    val secondaryLabelColor = com.application.services.uikit.utils.AppContextHolder.getColor(com.application.services.partner.R.color.color_button_secondary_label)
    val primaryTextColor = com.application.services.uikit.utils.AppContextHolder.getColor(com.application.services.partner.R.color.color_text_primary)
    val secondaryBackgroundColor = AppContextHolder.getColor(com.application.services.partner.R.color.color_button_secondary_background)
    val surfacePrimaryColor = AppContextHolder.getColor(com.application.services.partner.R.color.color_surface_primary)
    /**
     * The tag colors read the same resources as the tab colors above, so tags match tabs unless
     * these lines point elsewhere.
     */
    val tagPrimaryTextColor = AppContextHolder.getColor(com.application.services.partner.R.color.color_text_primary)
    val tagLightTextColor = AppContextHolder.getColor(com.application.services.partner.R.color.color_text_light)
    val tagSurfaceColor = AppContextHolder.getColor(com.application.services.partner.R.color.color_surface_primary)
    val tagSecondaryBackgroundColor = AppContextHolder.getColor(com.application.services.partner.R.color.color_button_secondary_background)
}
