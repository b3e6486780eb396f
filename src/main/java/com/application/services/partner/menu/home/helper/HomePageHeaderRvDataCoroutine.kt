/*
 * Builds the menu home page's horizontal header carousel from the curator model's menu info
 * response. Banners with usable image URLs become 3:1 image snippets, and a menu score banner may
 * follow them, either built here from the response or obtained through getMenuScoreSnippet. The
 * carousel, with index indicator, snapping and peek of the next page, is returned only when at
 * least one item exists.
 */
package com.application.services.partner.menu.home.helper

import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.menu.home.models.menu.RestaurantMenuDataCuratorModel
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Returns null when there is nothing to show, so callers must handle a missing header.
 */
suspend fun RestaurantMenuDataCuratorImpl.getHeaderRvData(
    menuDataCuratorModel: RestaurantMenuDataCuratorModel?,
    islicensesectionEnabled: Boolean
): HorizontalItemsRVData? {
    val menuInfoResponse = menuDataCuratorModel?.menuInfoResponse

    // A null model, response or banners list falls back to an empty list, so addAll below always
    // gets a list.
    val bannerItems = menuInfoResponse?.banners?.mapNotNull { banner ->
        val bannerUrl = banner?.imageUrl.takeIf { !it.isNullOrBlank() } ?: return@mapNotNull null
        ImageSnippetData(
            imageUrl = bannerUrl,
            placeholder = -1,
            background = 0,
            aspectRatio = "3:1",
            scaleType = ImageView.ScaleType.CENTER_CROP,
            aspectRatioMetric = banner?.actionData,
            layoutConfigData = LayoutConfigData(
                0,
                0,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            ),
            impressionAction = MenuBannerImpressionAction(bannerUrl, banner),
        )
    } ?: listOf()

    // The score banner is either built from the response or loaded separately, depending on settings
    val scoreBannerItem: ListItem? =
        if (islicensesectionEnabled && PartnerSettings.getBoolean("is_menu_score_v2_enabled", false)) {
            // Reached only when both the license flag and the v2 setting (default false) are true;
            // the banner API setting being false picks the local build.
            if (!PartnerSettings.isMenuScoreBannerApiEnabled()) {
                // A missing or blank score banner URL leaves the score item null, so only the
                // plain banners are shown.
                menuInfoResponse?.menuScoreBanner?.imageUrl?.takeIf { !it.isBlank() }?.let { scoreBannerUrl ->
                    val cornerRadius = AppContextHolder.mContext.resources
                        .getDimension(R.dimen.sushi_spacing_macro)
                    // Unlike the banners above, this snippet sets a corner radius from the macro
                    // spacing dimension rather than a center-crop scale type, and keeps the score
                    // banner as its metric.
                    ImageSnippetData(
                        imageUrl = scoreBannerUrl,
                        placeholder = -1,
                        background = 0,
                        aspectRatio = "3:1",
                        cornerRadius = cornerRadius,
                        aspectRatioMetric = menuInfoResponse?.menuScoreBanner,
                        layoutConfigData = LayoutConfigData(
                            0,
                            0,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_base
                        ),
                        impressionAction = MenuScoreBannerImpressionAction,
                    )
                }
            } else {
                // Whatever this returns is used as the score item, null included.
                getMenuScoreSnippet(menuInfoResponse?.menuScoreBanner)
            }
        } else null

    // The score item always goes last, e.g. two banners plus a score banner give three pages, the
    // third being the score.
    val items = mutableListOf<ListItem>().apply {
        addAll(bannerItems)
        scoreBannerItem?.let { add(it) }
    }

    // The rvId is fixed at "1" and the items are copied into a new ArrayList.
    return if (items.isNotEmpty()) HorizontalItemsRVData(
        rvId = "1",
        items = ArrayList(items),
        showIndexIndicator = true,
        enableSnapping = true,
        enablePeekNext = true,
        verticalPaddingLayoutConfigData = LayoutConfigData(
            R.dimen.sushi_spacing_pico,
            R.dimen.sushi_spacing_pico,
            R.dimen.sushi_spacing_pico,
            R.dimen.sushi_spacing_pico,
            0,
            R.dimen.sushi_spacing_base
        ),
        itemSpaceLayoutData = LayoutConfigData(
            R.dimen.sushi_spacing_femto,
            0,
            0,
            0,
            R.dimen.sushi_spacing_nano,
            R.dimen.sushi_spacing_nano,
            R.dimen.sushi_spacing_pico,
            R.dimen.sushi_spacing_pico
        )
    ) else null
}
