/*
 * Builds the list items for a menu item's photos and publishes them on items. The list is a
 * snapping horizontal photo strip from photoInfo, an optional item-name label and a coloured
 * status label for the first photo. buildPhotoItems reads photoInfo when it runs, so photoInfo
 * must be set first. updateStatusItem replaces only the status label, which it finds by its
 * contentData tag, and leaves the other items where they are.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.application.services.partner.menu.home.helper.MultiPhotoDataCuratorHelper
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.repo.FullMenuRepository
import com.application.services.partner.menu.home.ui.fragment.MultiPhotoInfoData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.zmfeaturemenu.R as FeatureMenuR
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.splitinstall.l0

class MenuTimingViewModel(repo: FullMenuRepository) : MenuBaseViewModel(repo) {

    private val itemsLiveData = MutableLiveData<List<ListItem>>()
    val items: MutableLiveData<List<ListItem>> = itemsLiveData
    /**
     * Its media list and item data feed every item that buildPhotoItems creates.
     */
    var photoInfo: MultiPhotoInfoData? = null
    var selectedIndex = 0
    /**
     * Created the first time buildPhotoItems uses it.
     */
    private val curatorHelper by lazy { MultiPhotoDataCuratorHelper() }

    fun buildPhotoItems() {
        val items = mutableListOf<ListItem>()

        // The helper gets the 0.9f screen-width fraction. imageType is true only when vegetarian
        // is exactly true, so a null item or flag gives false.
        val hItems = curatorHelper.createPhotoItems(
            photoInfo?.mediaList,
            viewportWPct = AppContextHolder.getScreenWidthFraction(0.9f),
            imageType = photoInfo?.menuItemData?.vegetarian == true
        )
        val listData = HorizontalItemsRVData(id = null, items = hItems, isSnappingEnabled = true, isNestedScrollEnabled = true)
        listData.layoutConfigData = LayoutConfigData(paddingBottom = R.dimen.sushi_spacing_mini)
        items.add(listData)

        // A null or blank short name adds no label. For example, "Paneer" becomes the item_name
        // string followed by ": Paneer".
        val shortName = photoInfo?.menuItemData?.shortName?.takeIf { it.isNotBlank() }
        shortName?.let {
            val text = AppContextHolder.getString(FeatureMenuR.string.item_name) + ": $it"
            val statusModel = SimpleStringModel(
                text, AppContextHolder.getDimension(R.dimen.sushi_textsize_400), AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                isHtml = false, isUnderlined = false, textFontWeight = 600, allCaps = true, isMainTextBold = true
            )
            val layout = LayoutConfigData.Presets.createBaseMargins()
            layout.marginTop = R.dimen.sushi_spacing_loose
            layout.marginBottom = R.dimen.sushi_spacing_femto
            statusModel.layoutConfig = layout
            items.add(statusModel)
        }

        // The status always comes from the first media entry. A null or empty list passes null,
        // which gives the no-photo status.
        items.add(createStatusItem(photoInfo?.mediaList?.getOrNull(0)))

        // Assigning value publishes synchronously, and LiveData requires the main thread for this.
        itemsLiveData.value = items
    }

    /**
     * The state decides the text and the background colour, and the text colour is always black.
     * The contentData tag is what updateStatusItem searches for.
     */
    fun createStatusItem(data: Catalogue.Media?): SimpleStringModel {
        // status 1 is under review, 2 is rejected, anything else counts as approved
        val (text, textColor) = if (data == null) {
            // Null media gets the no-photo description on a blue background.
            AppContextHolder.mContext.resources.getString(FeatureMenuR.string.no_photo_status_desc) to AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_100, AppContextHolder.mContext.theme)
        } else when (data.onHoldStatus) {
            1 -> {
                AppContextHolder.getString(FeatureMenuR.string.this_image_is_status).format(
                    AppContextHolder.getString(FeatureMenuR.string.under_review).lowercase()
                ) to AppContextHolder.getColor(R.color.sushi_orange_100)
            }

            2 -> {
                val prefix = "${AppContextHolder.mContext.resources.getString(FeatureMenuR.string.rejection_reason)}: "
                // A null comment leaves only the prefix.
                val builder = l0.spannableOf(prefix + (data.comment ?: ""))
                // The bold span covers just the prefix. If the prefix were "Reason: " (8
                // characters), characters 0 to 8 would be bold and the comment would stay regular.
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                builder to AppContextHolder.mContext.resources.getColor(R.color.sushi_red_100, AppContextHolder.mContext.theme)
            }

            else -> {
                buildString {
                    append(AppContextHolder.getString(FeatureMenuR.string.this_image_is_status).format(AppContextHolder.getString(FeatureMenuR.string.approved).lowercase()))
                } to AppContextHolder.getColor(R.color.sushi_green_100)
            }
        }
        return SimpleStringModel(
            text,
            AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
            AppContextHolder.mContext.resources.getColor(R.color.sushi_black, AppContextHolder.mContext.theme),
            isHtml = false,
            isUnderlined = false,
            allCaps = true,
            isMainTextBold = true,
            showFullText = true,
            lineSpacingExtra = 0f,
            lineSpacingMultiplier = 1.25f,
            contentData = "image_status_desc_data"
        ).apply {
            layoutConfig = LayoutConfigData.Presets.createMarginsAndPaddings(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
            // The second value of the when pair is used as the background colour, not as the text
            // colour.
            bgConfig = BgConfigData(bckColor = textColor, cornerRadius = R.dimen.sushi_spacing_femto)
        }
    }

    /**
     * Works on a copy of infoList, so the caller's list is never modified. The new list is always
     * published.
     */
    fun updateStatusItem(infoList: List<ListItem>, data: Catalogue.Media?) {
        val list = infoList.toMutableList()
        // Only the first tagged item is replaced. Any later duplicates stay as they are.
        val idx = list.indexOfFirst { it is SimpleStringModel && it.contentData == "image_status_desc_data" }
        if (idx >= 0) {
            val updatedData = createStatusItem(data)
            list[idx] = updatedData
        } else {
            // With no tagged item the status is appended at the end, which is the same position
            // buildPhotoItems gives it.
            list.add(createStatusItem(data))
        }
        itemsLiveData.value = list
    }

    companion object
}
