/*
 * Helpers for the partner menu screens that build styled text, choose food-type colours, filter
 * service lists, collect selected sub-category ids and register photo pickers. Each function
 * stands alone and keeps no shared state. Most of them read strings, colours and dimensions
 * through AppContextHolder, so that holder must be set up before any of them runs. The picker
 * helper has a timing rule of its own, because it registers with the fragment's activity-result
 * registry.
 */
package com.application.services.partner.menu.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.application.services.partner.data.model.RestaurantServiceHelper
import com.application.services.partner.menu.catalogue.ui.customview.FoodTypeView.FoodType
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.ui.model.ImageUploadConstraintsData
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.applySizeConfig as applyLayoutConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setBgResIds
import com.zomato.sushilib.atoms.textviews.SushiTextView
import java.util.Locale

/**
 * Makes sure the veg-preparation tag appears in the text and colours its first match, found
 * without regard to case. If the tag is missing, it is put in front with no separator, so "Paneer"
 * becomes tag + "Paneer" and is highlighted from 0 to the tag's length.
 */
fun highlightPreparationTag(inputString: String): SpannableStringBuilder {
    var input = inputString
    val highlightSubstring = AppContextHolder.getString(R.string.tag_veg_preparation)
    if (!input.contains(highlightSubstring, true))
        input = String.format("%s%s", highlightSubstring, input)
    val startIndex = input.indexOf(highlightSubstring, ignoreCase = true)

    val spannable = SpannableStringBuilder(input)

    val backgroundColorSpan = BackgroundColorSpan(AppContextHolder.getColor(com.application.services.partner.R.color.sushi_green_100))
    val textColorSpan = ForegroundColorSpan(AppContextHolder.getColor(com.application.services.partner.R.color.sushi_green_700))

    // INCLUSIVE_EXCLUSIVE means text typed at the start of the tag takes on the highlight, while
    // text added after the tag does not.
    if (startIndex >= 0) {
        spannable.setSpan(
            backgroundColorSpan,
            startIndex,
            startIndex + highlightSubstring.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            textColorSpan,
            startIndex,
            startIndex + highlightSubstring.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    return spannable
}

// Empty list when there is no service data; null when no entry matches the order type
fun getNonTakeawayServices(
    menuItemAddOnsBottomSheetData: MenuSecondaryInfo?,
    orderType: OrderType2
): ArrayList<String>? {
    // The return inside let leaves the whole function, so the empty list below is only reached
    // when serviceRoles is null or empty. When there is a list, only the first role whose
    // serviceRole equals orderType.id is used. Its services keep their order and duplicates, and
    // only the takeaway type is removed.
    menuItemAddOnsBottomSheetData?.serviceData?.serviceRoles
        ?.takeUnless { it.isNullOrEmpty() }
        ?.let { serviceConfigs ->
            return serviceConfigs.find { it.serviceRole == orderType.id }
                ?.services
                ?.filterTo(ArrayList()) { it != RestaurantServiceHelper.RestaurantServiceType.TAKEAWAY.type }
        }
    return ArrayList()
}

/**
 * Returns a colour resource id, not a resolved colour. The checks run in order: veg, then egg,
 * then non-veg. A list with both the egg and non-veg tags gives yellow, and a null list or one
 * with no known tag gives grey.
 */
fun getFoodTypeColor(foodTypes: List<String>?): Int {
    return when {
        foodTypes?.contains(FoodType.VEG.tag) == true -> {
            com.application.services.partner.R.color.sushi_green_500
        }

        foodTypes?.contains(FoodType.EGG.tag) == true -> {
            com.application.services.partner.R.color.sushi_yellow_400
        }

        foodTypes?.contains(FoodType.NON_VEG.tag) == true -> {
            com.application.services.partner.R.color.sushi_red_400
        }

        else -> {
            com.application.services.partner.R.color.sushi_merchant_grey_500
        }
    }
}

/**
 * Both branches return a launcher for PickVisualMediaRequest. The multi-select handler also gets
 * the preselected images, and only the single-pick crop handler gets postFragmentTag. The handlers
 * receive getters rather than values, so they can read the current values when a result comes
 * back. Registration must happen before the fragment reaches STARTED.
 */
fun Fragment.registerMediaPicker(
    isMultiSelectEnabled: Boolean,
    postFragmentTag: String?,
    preFragmentTag: String?,
    getMaxSelectionAllowed: () -> Int?,
    getPreSelectedImages: () -> List<String?>?,
    getImageUploadConstraints: () -> ImageUploadConstraintsData?,
    getIsMenuImageMlModelAnalysisEnabled: () -> Boolean
): ActivityResultLauncher<PickVisualMediaRequest> {
    if (isMultiSelectEnabled) {
        return registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(),
            MultiPhotoPickerResultHandler(
                getPreSelectedImages,
                preFragmentTag,
                getMaxSelectionAllowed,
                getImageUploadConstraints,
                getIsMenuImageMlModelAnalysisEnabled,
                this
            )
        )
    }

    return registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        PhotoCropResultHandler(
            preFragmentTag,
            getMaxSelectionAllowed,
            getImageUploadConstraints,
            getIsMenuImageMlModelAnalysisEnabled,
            postFragmentTag,
            this
        )
    )
}

/**
 * Despite its name, this returns the subCategoryId of every sub-category whose isSelected is
 * exactly true. A null isSelected counts as not selected. Ids come out in category order and then
 * sub-category order, with null ids and duplicates kept. A null input gives an empty list.
 */
fun collectSelectedNames(categoryData: List<MenuCategoryRVData>?): ArrayList<String?> {
    val result = ArrayList<String?>()
    categoryData?.forEach { categoryItem ->
        val selectedNames = categoryItem.subCategoryData
            ?.filter { it.isSelected == true }
            ?.map { it.subCategoryId }
        if (!selectedNames.isNullOrEmpty()) result.addAll(selectedNames)
    }
    return result
}

fun bindTitleWithIcon(view: SushiTextView, textData: String?, bgColorType: String?, layoutConfig: LayoutConfigData?, listener: Any?) {
    // Renders the text at medium weight with a blue pencil icon at the start. The view is
    // clickable, and bgColorType is passed to the listener as the click handler id.
    bindTextView(
        view,
        TextData(
            text = textData.nullToEmpty(),
            textSize = AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_textsize_400),
            textColor = AppContextHolder.getColor(com.application.services.partner.R.color.textColorPrimaryVariant),
            typefaceType = 500,
            iconDataStart = IconData(
                iconChar = AppContextHolder.getString(com.application.services.partner.R.string.icon_font_pencil_edit),
                iconSize = AppContextHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_textsize_400),
                iconColor = AppContextHolder.getColor(com.application.services.partner.R.color.sushi_blue_500)
            ).apply {
                layoutConfigData = LayoutConfigData(
                    marginEnd = com.application.services.partner.R.dimen.sushi_spacing_base
                )
            },
            paddingStart = AppContextHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_macro),
            isClickable = true,
            clickHandlerId = bgColorType,
            clickListener = listener
        )
    )

    view.setBgResIds(
        bgLayoutPaddings = com.application.services.partner.R.dimen.sushi_spacing_macro,
        bgLayoutMargins = AppContextHolder.getColor(R.color.suggestion_text_input_stroke_color),
        bgRadius = com.application.services.partner.R.dimen.sushi_spacing_pico
    )
    // A supplied layoutConfig is used as it is. Otherwise the base-padding preset gets base
    // margins on all sides, and then its top and bottom are overridden. The overrides must come
    // after setMargins, or setMargins would overwrite them.
    view.applyLayoutConfig(
        layoutConfig ?: LayoutConfigData.Presets.createBasePaddings().apply {
            setMargins(com.application.services.partner.R.dimen.sushi_spacing_base)
            marginTop = com.application.services.partner.R.dimen.sushi_spacing_macro
            marginBottom = com.application.services.partner.R.dimen.sushi_spacing_femto
        }
    )
}

// function to transform each word to title case
fun String?.toTitleCase(): String? {
    // Only text that is not mixed-case is changed, such as "HELLO WORLD" or "hello world", which
    // both become "Hello World". Mixed-case text like "iPhone case" is returned unchanged. The
    // split is on single spaces, so runs of spaces are kept.
    return if (this != null && !(any { it.isUpperCase() } && any { it.isLowerCase() })) {
        split(' ').joinToString(" ") { char -> char.lowercase(Locale.getDefault()).replaceFirstChar { it.uppercase() } }
    } else this
}

/** The input without leading and trailing whitespace; null stays null. */
fun trimInput(input: String?): String? = input?.trim()

/** The ids of the sub-categories picked in the given categories (where the item sits), in list order; null for no categories. */
fun getCategoryIds(categories: List<MenuCategoryRVData>?): List<String>? = categories?.let { collectSelectedNames(it).filterNotNull() }
