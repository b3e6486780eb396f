/*
 * Styles the bottom sheet's bottom container and list from an optional config, and is used as a
 * plain function of that config. When the config carries bottom container data, the container gets
 * a background with rounded top corners, a border and base top padding; otherwise its background
 * is cleared and its top padding drops to femto. The recycler view then takes its padding from the
 * config's dp values, or femto on every side when there is no config.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class BottomSheetConfigApplier(private val bottomSheet: BaseGenericBottomSheet) :
    (GenericBottomSheetData.BottomSheetConfigData?) -> Unit {

    override fun invoke(config: GenericBottomSheetData.BottomSheetConfigData?) {
        // Set only when bottom container data is present, so the reset branch below runs for both
        // a null config and a config without container data.
        var isDataApplied = false

        val bottomContainerData = config?.bottomContainerData
        bottomContainerData?.let {
            isDataApplied = true

            // The border radius is given in dp and converted to pixels; without one, the sheet's
            // own spacing value is used as it is, with no conversion.
            val radius = bottomContainerData.border
                ?.radius
                ?.let(ViewUtils2::dpToPxFloat)
                ?: bottomSheet.spacing

            // The fill falls back to the theme's primary background whenever there is no context
            // or the configured colour resolves to null.
            ViewUtils2.setRoundedBackground(
                bottomSheet.bottomContainer,
                bottomSheet.context?.let {
                    ViewUtils2.resolveColor(it, bottomContainerData.bgColor)
                } ?: com.zomato.ui.atomiclib.utils.getThemeColor(bottomSheet.context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                // Only the top corners are rounded
                floatArrayOf(
                    radius, radius, radius, radius,
                    0f, 0f, 0f, 0f
                ),
                bottomSheet.context?.let {
                    // Only the first border colour is used; getOrNull yields null for an empty or
                    // missing list, which leads to the grey fallback.
                    ViewUtils2.resolveColor(it, getOrNull(0, bottomContainerData.border?.colors))
                } ?: ResourceUtils.getColor(R.color.sushi_grey_100),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                null,
                null
            )

            ViewUtils2.setPaddingDimens(
                view = bottomSheet.bottomContainer,
                pTop = R.dimen.sushi_spacing_base,
            )
        }
        // Clearing the background here means styling from an earlier call does not remain once
        // container data is gone.
        if (!isDataApplied) {
            bottomSheet.bottomContainer.background = null
            ViewUtils2.setPaddingDimens(
                view = bottomSheet.bottomContainer,
                pTop = R.dimen.sushi_spacing_femto
            )
        }
        val recyclerView = bottomSheet.recyclerView
        // Each missing side becomes 0 rather than femto, so a config with only startPadding = 8
        // gives dpToPx(8) start padding and 0 on the other three sides.
        if (config != null) {
            recyclerView.setPadding(
                config.startPadding?.let(ViewUtils2::dpToPx) ?: 0,
                config.topPadding?.let(ViewUtils2::dpToPx) ?: 0,
                config.endPadding?.let(ViewUtils2::dpToPx) ?: 0,
                config.bottomPadding?.let(ViewUtils2::dpToPx) ?: 0,
            )
        } else {
            recyclerView.setPadding(
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            )
        }
    }
}
