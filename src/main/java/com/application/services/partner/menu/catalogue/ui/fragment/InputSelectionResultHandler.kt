/*
 * Opens the input selection bottom sheet for a text input that offers more than one input type.
 * The pair's first element supplies the title and the list of type options. Its second element,
 * the serving nutrition item, supplies only the type handed to the sheet.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.ServingNutritionInfoItem
import com.application.services.partner.screens.inputselection.InputSelectionBottomSheet
import com.application.services.uikit.snippet.TextInputWithRightTypeData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.InputSelectionData

class InputSelectionResultHandler(
    private val fragment: EditCatalogueFragment
) : Function1<Pair<TextInputWithRightTypeData?, ServingNutritionInfoItem?>?, kotlin.Unit> {

    override fun invoke(pair: Pair<TextInputWithRightTypeData?, ServingNutritionInfoItem?>?) {
        if (pair != null) {
            val textInputData = pair.first
            if (textInputData != null) {
                val inputTypeDataList = textInputData.inputTypeDataList
                // A null pair, null input data, or a list with zero or one option falls through,
                // and no sheet is shown.
                if (inputTypeDataList != null && inputTypeDataList.size > 1) {
                    // A missing title becomes an empty string, and a null nutrition item passes a
                    // null type.
                    val inputSelectionData = InputSelectionData(
                        textInputData.title?.text?.toString() ?: "",
                        inputTypeDataList,
                        AppContextHolder.context.resources.getString(R.string.confirm),
                        pair.second?.type
                    )
                    InputSelectionBottomSheet.create(inputSelectionData)
                        .show(fragment.childFragmentManager, InputSelectionBottomSheet.TAG)
                }
            }
        }
    }
}
