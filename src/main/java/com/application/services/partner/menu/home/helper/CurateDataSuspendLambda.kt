/*
 * Turns a menu response into the list data for the menu home screen and updates the shared curator
 * along the way. The steps run in order: an optional banner title, the restaurant header, the
 * curator's menu state and categories, optional tabs, filter chips, and then the category rows or
 * an empty-state row. The curator is both read and written. Its tag map, filter selections,
 * categories and filters change as a side effect, so this must run before anything reads those
 * values from it. The output splits header items from category items so callers can use either
 * one.
 */
package com.application.services.partner.menu.home.helper

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan

import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.model.RestaurantMenuMainData
import com.application.services.partner.menu.home.models.menu.RestaurantMenuDataCuratorModel
import com.application.services.partner.menu.home.network.model.Tags
import com.application.services.partner.menu.home.ui.model.EmptyStateRVData
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.RestaurantRVData
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.BindingContext
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.sushilib.atoms.drawables.IconDrawable
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend function type, so an instance can be handed to a coroutine launcher as the
 * block itself; the scope argument is not used in the body.
 */
class CurateDataSuspendLambda(
    private val menuResponse: RestaurantMenuDataCuratorModel?,
    private val items: List<ListItem>,
    private val curator: RestaurantMenuDataCuratorImpl,
    private val tabName: String?,
    private val selectionMap: HashMap<String, Boolean>,
    private val context: Context,
    private val selectedFilter: FilterRVData?
) : suspend (CoroutineScope) -> RestaurantMenuMainData? {

    override suspend fun invoke(scope: CoroutineScope): RestaurantMenuMainData? {
        // Returns null before any curator state is changed when either the model or its inner
        // response is missing.
        val model = menuResponse ?: return null
        val apiResponse = model.menuResponse ?: return null

        val headerItems = ArrayList<ListItem>()
        // The banner row is only added when the banner exists and its text is not blank.
        apiResponse.menuEditable?.banner?.let { banner ->
            banner.text?.takeIf { it.isNotBlank() }?.let { text ->
                val linkColor = ResourceUtils.getColor(R.color.sushi_blue_500)
                val iconSize = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_400)
                val iconBuilder = IconDrawable.Builder(context)
                iconBuilder.setIconCode(ResourceUtils.getString(R.string.iconfont_right_arrow_filled_small))
                iconBuilder.setSize(iconSize)
                iconBuilder.drawable.setColor(linkColor)
                val arrowIcon = iconBuilder.drawable

                // The arrow icon takes the trailing space; the action text and arrow are tinted with the link color.
                val builder = SpannableStringBuilder(text).append(" ").append(banner.actionText).append(" ")
                // The image span covers only the final appended space, so the arrow replaces that
                // character.
                builder.setSpan(
                    ImageSpan(arrowIcon, ImageSpan.ALIGN_BOTTOM),
                    builder.length - 1,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // The two extra characters are the space before the action text and the trailing
                // space that holds the arrow. For actionText "Edit" this gives 6, which tints "
                // Edit " including the arrow. When actionText is null the range is empty.
                val actionLength = banner.actionText?.let { it.length + 2 } ?: 0
                builder.setSpan(
                    ForegroundColorSpan(linkColor),
                    builder.length - actionLength,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                val textData = TextData(
                    builder,
                    textColor = ResourceUtils.getColor(R.color.sushi_yellow_900),
                    bgColor = ResourceUtils.getColor(R.color.sushi_yellow_200),
                    tooltipText = banner.tooltipText
                )
                textData.layoutConfigData = LayoutConfigData.titleConfig()
                headerItems.add(TitleData(title = textData))
            }
        }

        // Missing restaurant fields become empty strings, so the header is still built without
        // restaurant info.
        val name = apiResponse.restaurantInfo?.name ?: ""
        val address = apiResponse.restaurantInfo?.address ?: ""
        val id = apiResponse.restaurantInfo?.id ?: ""
        val statusText = apiResponse.restaurantInfo?.gstStatus?.text
        // Green only when isActive is exactly true; false or a missing status both give red.
        val statusColorRes = if (apiResponse.restaurantInfo?.gstStatus?.isActive == true) {
            R.color.sushi_green_500
        } else {
            R.color.sushi_red_500
        }
        val statusColor = ResourceUtils.mContext.resources.getColor(statusColorRes, ResourceUtils.mContext.theme)
        // The status is hidden unless isEnabled is true.
        val showStatus = apiResponse.restaurantInfo?.gstStatus?.isEnabled ?: false
        // Keeps the expanded state of the restaurant header that is already shown.
        val wasExpanded = items.filterIsInstance<RestaurantRVData>().firstOrNull()?.isExpanded ?: false
        val restaurantData = RestaurantRVData(name, address, id, statusText, statusColor, showStatus, wasExpanded)

        val categoryItems = ArrayList<ListItem>()
        // The menu-editable data and menu type are stored on the curator before buildCategories
        // runs.
        curator.updateMenuEditable(apiResponse.menuEditable)
        curator.menuType = apiResponse.menuType
        val tags: Tags? = model.menuInfoResponse?.tags
        val tagsMap = curator.tagsMap
        // Without tags the whole map is cleared, so stale delivery or single-serve values from an
        // earlier response are not kept.
        if (tags != null) {
            tagsMap[OrderType2.DELIVERY] = RestaurantMenuDataCuratorImpl.toTagValue(tags.delivery)
            tagsMap[OrderType2.SINGLE_SERVE] = RestaurantMenuDataCuratorImpl.toTagValue(tags.singleServeRole)
        } else {
            tagsMap.clear()
        }
        // Clearing here means the counts at the filter step only reflect selections recorded by
        // buildCategories or later.
        curator.filterSelections.clear()
        curator.categories = curator.buildCategories(model, items)

        val tabsData = items.filterIsInstance<BindingContext>().firstOrNull()
        // Tabs appear only when the local preference (default true) and the remote flag are both
        // on, and the tab name is not INTERCITY_ROLE.
        if (AppPreferences.getBoolean("is_menu_add_ons_enabled", true) &&
            FirebaseRemoteConfig.getInstance().getBoolean("is_menu_add_ons_enabled") &&
            tabName != "INTERCITY_ROLE"
        ) {
            // Keeps the tab that was already selected in the current list and falls back to
            // "tab_all_items" when none is selected or no tabs exist.
            val activeTabId = tabsData?.tabs?.firstOrNull { it.isSelected == true }?.id
            val tabs = BindingContext(curator.buildTabItems(activeTabId ?: "tab_all_items"))
            val layoutConfig = LayoutConfigData.tabConfig()
            layoutConfig.marginTop = R.dimen.sushi_spacing_macro
            tabs.layoutConfigData = layoutConfig
            headerItems.add(tabs)
        }

        apiResponse.filters?.let { filters ->
            val filterItems = ArrayList<FilterRVData>()
            for (filter in filters) {
                val data = FilterRVData(
                    filter.text,
                    if (selectedFilter != null) selectedFilter.value == filter.key else filter.isSelected,
                    filter.key,
                    filter.type,
                    filter.priority,
                    curator.filterSelections[filter.key]?.size ?: 0
                )
                data.layoutConfigData = LayoutConfigData(marginBottom = R.dimen.sushi_spacing_macro)
                filterItems.add(data)
            }
            // The curator's filters are replaced only when the response has filters; a null list
            // leaves the previous ones in place.
            curator.filters = filterItems.toMutableList()
        }

        val categories: Collection<MenuCategoryRVData>? = curator.categories
        // A null or empty category collection produces a single empty-state row instead of
        // category rows.
        if (!categories.isNullOrEmpty()) {
            categoryItems.addAll(
                curator.toTabDataList(curator.categories as List<MenuCategoryRVData>, selectionMap)
            )
        } else {
            val message = ResourceUtils.mContext.resources
                .getString(com.application.services.partner.zmfeaturemenu.R.string.no_items_display)
            categoryItems.add(EmptyStateRVData(message))
        }

        // The full list puts the header items before categories, while the last argument carries
        // categories alone.
        return RestaurantMenuMainData(restaurantData, headerItems + categoryItems, categoryItems)
    }
}
