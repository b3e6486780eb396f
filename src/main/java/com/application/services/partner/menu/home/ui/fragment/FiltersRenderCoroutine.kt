/*
 * Styles the menu filter bar and the tip under it, then shows the bar only when there are filters.
 * The selected tab sets the filter button's look: on the all-items tab it is enabled with primary
 * colours, and on any other tab it is disabled and muted. The tip shows the hint of the first
 * selected filter, and its colours follow the renderer's areFiltersEnabled flag. The filter list
 * is filled by a task posted to the list view, not inline with the styling.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import com.application.services.partner.menu.home.ui.customviews.FilterListUpdateTask
import com.application.services.partner.menu.home.ui.customviews.FiltersListView
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.partner.R
import com.application.services.partner.menu.databinding.TipInfoBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

suspend fun RestaurantMenuFragment.renderFilters(filtersView: FiltersListView) {
    val renderer = buildRendererSuspend()
    // Only the tab with id tab_all_items counts here; a null viewModel makes this false, so the
    // button renders disabled.
    val primaryFlow = viewModel?.selectedTab == "tab_all_items"
    // If the binding is null, none of the styling runs, but the bar's visibility at the end is
    // still set.
    filtersView.binding?.run {
        applySizeConfig(this.rootLayout, renderer.configHolder.layoutConfig)
        val bgColor = AppContextHolder.getColor(
            if (primaryFlow) com.application.services.partner.zmfeaturemenu.R.color.show_more_filter_btn_bg_color else R.color.colorSecondary
        )
        val strokeColor = AppContextHolder.getColor(
            if (primaryFlow) R.color.filter_btn_corner else R.color.colorTertiaryVariant
        )
        val filterText = AppContextHolder.getColor(
            if (primaryFlow) R.color.textColorPrimary else R.color.textColorTertiaryVariant
        )
        val filterIconTint = AppContextHolder.getColor(
            if (primaryFlow) R.color.textColorPrimary else R.color.textColorTertiaryVariant
        )

        filterButton.apply {
            // Outside the all-items tab the button cannot be tapped.
            this.isEnabled = primaryFlow
            applyBackgroundConfig(
                backgroundColor = bgColor,
                cornerRadiusResId = R.dimen.spacing_normal,
                strokeColor = strokeColor,
                strokeWidthResId = R.dimen.sushi_spacing_pico
            )
            setTextColor(filterText)
            compoundDrawableTintList = ColorStateList.valueOf(filterIconTint)

        }

        // Posting queues the update on the view, so the list is filled later rather than during
        // this styling pass.
        filtersList.post(FilterListUpdateTask(this, renderer))
        // Only the first selected filter's hint is used; with no selected filter, or a null list,
        // the hint is null.
        val firstSelectedFilterHint = renderer.filtersList?.find { filter: FilterRVData ->
            filter.selected
        }?.hint

        val tipInfo = tipInfo
        val textProvider = tipInfo.tvTipInfo as SushiTextView
        val text = ListUtils2.nullToEmpty(firstSelectedFilterHint)
        val areFiltersEnabled = renderer.areFiltersEnabled
        // The same colour choice is applied again below as the container tint, so both must change
        // together.
        val bg = AppContextHolder.getColor(
            if (areFiltersEnabled) R.color.important_details_bg_color else R.color.colorTertiary
        )
        val textColor = AppContextHolder.getColor(
            if (areFiltersEnabled) R.color.sushi_yellow_900 else R.color.textColorTertiaryVariant
        )

        val textData = TextData(
            text = text,
            backgroundColor = bg,
            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
            fontWeight = 600,
            textColor = textColor,
            lineSpacing = Pair(AppContextHolder.getDimension(R.dimen.sushi_spacing_nano), 1f)
        )
        textData.layoutConfig = LayoutConfigData(
            marginStart = R.dimen.sushi_spacing_base,
            marginEnd = R.dimen.sushi_spacing_base,
            marginTop = R.dimen.sushi_spacing_macro,
            marginBottom = R.dimen.sushi_spacing_macro
        )
        bindTextView(textProvider, textData)


        val background = tipInfo.container
        background.backgroundTintList = ColorStateList.valueOf(
            AppContextHolder.getColor(
                if (areFiltersEnabled) R.color.important_details_bg_color else R.color.colorTertiary
            )
        )
        val selectedFiltersHint = firstSelectedFilterHint
        // A null, empty or whitespace-only hint hides the whole tip, even though its text was
        // already bound.
        background.isVisible = !selectedFiltersHint.isNullOrBlank()
    }
    filtersView.isVisible = (!renderer.filtersList.isNullOrEmpty())
}

/** The tip's container: the root of the included tip layout. */
private val TipInfoBinding.container get() = root
