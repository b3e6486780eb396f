/*
 * Gathers the sub category names typed on the screen and sends them to the view model when save is
 * clicked. It walks the body container's children, keeps an (id, name) pair for each tagged input
 * view, logs the comma-joined ids to analytics, then calls updateSubCategories and observes the
 * result with EditSubCategoryStateHandler for as long as the fragment's view lifecycle lasts.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditSubCategoryViewModel
import com.application.services.partner.menu.databinding.MenuScrollBinding
import com.application.services.partner.menu.home.helper.OrderType
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ListUtils
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlin.jvm.internal.Lambda

/**
 * Collects the edited sub category names and saves them when the save button is clicked.
 */
class EditSubCategorySaveClickListener(val binding: MenuScrollBinding, val fragment: EditSubCategoryFragment) : Lambda<Unit>(2), Function2<View, View, Unit> {

    override fun invoke(innerView: View, clickedView: View) {

        val subCats = ArrayList<Pair<String, String>>()

        val container = this.binding.bodyView

        val subCategoryIds = StringBuilder()
        var index = 0
        while (index < container.childCount) {
            // getChildAt returns null only for an index outside 0 until childCount, which the loop
            // bound already excludes.
            val child = container.getChildAt(index)
                ?: throw IndexOutOfBoundsException()
            index++
            // Only the input text views of sub categories carry a tag of this type
            val tag = child.getTag() as? EditSubCategoryViewModel.SubCategoryTagData
            if (tag != null && tag.type == "suggestions_input_text_view") {
                // A child that is not a SushiTextView gives a null text, which is handed to
                // ListUtils.nullToEmpty like any missing text.
                val subCatName = ListUtils.nullToEmpty((child as? SushiTextView)?.getText()?.toString())
                val subCatId = tag.subCategoryId

                subCats.add(Pair(subCatId, subCatName))
                subCategoryIds.append(subCatId).append(",")
            }
        }

        // Each id is followed by a comma, so ids 12 and 15 give "12,15," and no matching children
        // give an empty string.
        val ids = subCategoryIds.toString()
        AnalyticsEvent("menu_edit_sub_category_save_click", arrayOf<String>("menu_screen", AppPreferences.getResId(), AppPreferences.getUserId(), ids, "")).track()

        val viewModel = fragment.catalogueViewModel
        val categoryId = fragment.categoryId
        val categoryName = fragment.selectedCategoryName
        val orderType = OrderType.fromValue(fragment.getArguments()?.getString("serviceRole", ""))
        // When OrderType.fromValue returns null the order type falls back to DELIVERY; every click
        // starts a new update and adds a new observer.
        viewModel.updateSubCategories(categoryId, categoryName, subCats, (orderType ?: OrderType.DELIVERY))
            .observe(fragment.getViewLifecycleOwner(), Observer(EditSubCategoryStateHandler(fragment)))
    }
}
