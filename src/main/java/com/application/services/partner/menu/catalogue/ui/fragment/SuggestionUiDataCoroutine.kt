/*
 * Builds the suggestion picker data for a catalogue field, and returns null for any entity type
 * other than "CATALOGUE". It reads the first BasicInfoData and FoodTypeData in the adapter's
 * current list, the dialog texts from the menu view model, and the first section of the selected
 * item. These become a MenuItemDetails that describes the item, which is wrapped with titles,
 * default text, input filters and minimum lines. The field string "name" or "description" decides
 * the default text, the length limit and the line count.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.text.InputFilter
import com.application.services.partner.menu.catalogue.ui.customview.FoodTypeView
import com.application.services.partner.menu.catalogue.ui.model.BasicInfoData
import com.application.services.partner.menu.catalogue.ui.model.FoodTypeData
import com.application.services.partner.menu.home.models.menu.MenuInfoSuggestionsPickerUIData
import com.application.services.partner.menu.home.models.menu.MenuItemDetails
import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.utils.PatternInputFilter

internal fun EditCatalogueFragment.getSuggestionUIData(
    entityType: String,
    entityFeild: String,
): MenuInfoSuggestionsPickerUIData? {
    if (entityType != "CATALOGUE") {
        return null
    }
    val currentList = mAdapter.currentList

    // The safe cast keeps the first element of each type, or null when the list has none.
    // Everything taken from it then falls back to null or an empty string.
    val basicInfoData = currentList.firstNotNullOfOrNull { it as? BasicInfoData }
    val foodTypeData = currentList.firstNotNullOfOrNull { it as? FoodTypeData }

    val strings = menuViewModel?.getEntityDialogTexts(entityType, entityFeild)
    val section = menuViewModel?.selectedItem?.value?.sections?.firstOrNull()

    // The three dialog texts are read by position as toolbar title, title and hint. A null view
    // model leaves all three null.
    val toolbarTitle = strings?.first
    val title = strings?.second
    val hint = strings?.third
    // Any field other than "name" or "description" opens with an empty edit text.
    val defaultEditTextValue =
        if (entityFeild == "name")
            ListUtils.nullToEmpty(basicInfoData?.catalogueName)
        else if (entityFeild == "description")
            ListUtils.nullToEmpty(basicInfoData?.catalogueDescription)
        else
            ""
    // Descriptions have no real length cap. Names and all other fields are limited to 255
    // characters by the LengthFilter below.
    val maxLength = if (entityFeild == "description") {
        Int.MAX_VALUE
    } else {
        255
    }
    // Allows letters, digits, spaces and a few punctuation marks
    val inputValidatorFilters = arrayOf<InputFilter>(
        PatternInputFilter("[a-zA-Z0-9&@\\'()-\\[\\] ]+"),
        InputFilter.LengthFilter(maxLength)
    )

    // A null value stays null, because the let block only runs on a non-null value.
    val catalogueName = basicInfoData?.catalogueName?.let { ListUtils.nullToEmpty(value = it) }
    val catalogueDescription =
        basicInfoData?.catalogueDescription?.let { ListUtils.nullToEmpty(value = it) }
    val categoryName = section?.categoryName?.let { ListUtils.nullToEmpty(value = it) }
    val subCategoryName =
        section?.subCategoryData?.firstOrNull()?.subCategoryName?.let {
            ListUtils.nullToEmpty(value = it)
        }

    val firstType = FoodTypeView.FoodType.VEG
    val secondType = FoodTypeView.FoodType.NON_VEG
    val thirdType = FoodTypeView.FoodType.EGG
    // Exactly one tag is always produced. It is the label of the FoodType whose type equals
    // foodTypeData.foodType, or "" when nothing matches. For example, a foodType equal to VEG.type
    // gives listOf(VEG.label).
    val dietaryTags = listOf(
        when (foodTypeData?.foodType) {
            firstType.type -> firstType.label
            secondType.type -> secondType.label
            thirdType.type -> thirdType.label
            else -> ""
        }
    )

    val menuItem = MenuItemDetails(
        itemName = catalogueName,
        categoryName = categoryName,
        subCategoryName = subCategoryName,
        itemDescription = catalogueDescription,
        dietaryTags = dietaryTags
    )
    // The description input opens four lines tall, and every other field opens one line tall.
    val inputTextMinLines = if (entityFeild == "description") {
        4
    } else {
        1
    }
    return MenuInfoSuggestionsPickerUIData(
        toolbarTitle = toolbarTitle,
        title = title,
        hint = hint,
        defaultEditTextValue = defaultEditTextValue,
        entityType = entityType,
        inputValidatorFilters = inputValidatorFilters,
        itemDetails = menuItem,
        inputTextMinLines = inputTextMinLines
    )
}
