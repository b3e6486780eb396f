/*
 * Reacts to a food type choice on the catalogue edit screen. A first value of zero or more asks
 * for confirmation about the veg preparation tag. The dialog text is built from the last basic
 * info row, the tag is highlighted in green, and the buttons hand off to VegPrepTagToggleListener
 * and VegPrepTagDialogCallback. A value of -1 or below applies the food type at once, refreshes
 * the row and sets the loading state. For a non-veg choice it also starts the catalogue load and
 * opens the meat type selection sheet.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.customview.FoodTypeView
import com.application.services.partner.menu.catalogue.ui.model.BasicInfoData
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.zmfeaturemenu.R as FeatureMenuR
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.launch

internal class VegPrepTagToggleHandler(private val fragment: EditCatalogueFragment) : Function1<Pair<Number, HomeAction.ItemQuantity>, Unit> {

    override fun invoke(data: Pair<Number, HomeAction.ItemQuantity>) {
        val itemQuantity = data.second
        val number = data.first
        // The number is truncated toward zero, so -0.5 counts as 0 and opens the dialog. Only -1
        // and below take the direct path.
        if (number.toInt() > -1) {
            val type = number.toInt()
            val actualList = fragment.mAdapter.currentList
            val actualList2 = ArrayList<Any?>()
            for (next in actualList) {
                if (next is BasicInfoData) {
                    actualList2.add(next)
                }
            }
            // The last BasicInfoData row supplies the item name. The adapter must hold at least
            // one such row, because last() throws on an empty list.
            val basicInfo = actualList2.last() as BasicInfoData
            val itemName = basicInfo.catalogueName
            val quantity = itemQuantity.quantity
            // Only the remove wording uses this label. A food type other than veg, egg or non-veg
            // gives an empty label.
            val label: String = when (quantity) {
                FoodTypeView.FoodType.VEG.type -> FoodTypeView.FoodType.VEG.label
                FoodTypeView.FoodType.EGG.type -> FoodTypeView.FoodType.EGG.label
                FoodTypeView.FoodType.NON_VEG.type -> FoodTypeView.FoodType.NON_VEG.label
                else -> ""
            }
            val vegPrepTag = AppContextHolder.getString(FeatureMenuR.string.tag_veg_preparation)
            // The tag is padded with a space on each side, and this padded string is what gets
            // searched for and coloured below.
            val tagSpan = String.format(" %s ", vegPrepTag)
            var text: String
            var titleText: String
            var positiveButtonText: String
            var negativeButtonText: String
            // type 1 builds the add-tag wording from the tag and item name. Other types build the
            // remove wording, which also names the current food type.
            if (type == 1) {
                text = String.format(AppContextHolder.getString(FeatureMenuR.string.add_veg_prep_tag), tagSpan, itemName)
                titleText = AppContextHolder.getString(FeatureMenuR.string.sure_veg_item)
                positiveButtonText = AppContextHolder.getString(FeatureMenuR.string.yes_sure)
                negativeButtonText = AppContextHolder.getString(R.string.text_no)
            } else {
                text = String.format(AppContextHolder.getString(FeatureMenuR.string.remove_veg_prep_tag), tagSpan, itemName, label)
                titleText = AppContextHolder.getString(FeatureMenuR.string.remove_veg_tag)
                positiveButtonText = AppContextHolder.getString(FeatureMenuR.string.remove)
                negativeButtonText = AppContextHolder.getString(R.string.keep)
            }
            val spannableString = SpannableStringBuilder(text)
            // The padded tag must appear in the formatted text. For example, a padded tag of
            // length 5 found at index 12 is coloured from 12 up to 17.
            val tagStart = text.indexOf(tagSpan)
            spannableString.setSpan(
                BackgroundColorSpan(AppContextHolder.getColor(R.color.sushi_green_100)),
                tagStart,
                tagSpan.length + tagStart,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(AppContextHolder.getColor(R.color.sushi_green_700)),
                tagStart,
                tagSpan.length + tagStart,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val activity = fragment.activity
            // Without an attached activity no dialog is shown and nothing further happens.
            if (activity != null) {
                val materialDialog = MaterialDialog(
                    activity,
                    titleText,
                    spannableString
                )
                materialDialog.setIcon(
                    AppContextHolder.getString(R.string.iconfont_food_type),
                    AppContextHolder.getColor(R.color.sushi_green_700)
                )
                materialDialog.setBackgroundColor(AppContextHolder.getColor(R.color.sushi_green_100))
                materialDialog.setPositiveButton(
                    positiveButtonText,
                    listener = VegPrepTagToggleListener(
                        fragment,
                        basicInfo,
                        type,
                        positiveButtonText,
                        itemQuantity
                    )
                )
                materialDialog.setNegativeButton(
                    negativeButtonText,
                    listener = VegPrepTagDialogCallback(fragment, type, negativeButtonText, itemQuantity)
                )
                materialDialog.show()
            }
        } else {
            val itemInfo = itemQuantity.itemInfo
            val quantity2 = itemQuantity.quantity
            if (itemInfo != null) {
                // With no item info the food type is not stored, but the row is still refreshed.
                itemInfo.foodType = quantity2
            }
            fragment.mAdapter.notifyItemChanged(itemQuantity.position)
            fragment.updateLoadingState(true)
            // Only a non-veg choice loads the catalogue list and asks for the meat type. The sheet
            // opens without waiting for that load to finish.
            if (quantity2 == FoodTypeView.FoodType.NON_VEG.type) {
                fragment.lifecycleScope.launch { fragment.CatalogueListLoader(itemQuantity) }
                MenuMeatTypeSelectionBottomSheet().show(fragment.childFragmentManager, null)
            }
        }
    }
}
