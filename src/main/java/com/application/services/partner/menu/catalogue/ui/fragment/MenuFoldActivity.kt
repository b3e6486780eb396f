package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.network.request.AddUpdateCategoryRequest
import com.application.services.partner.menu.home.network.request.CategoryRequest
import com.application.services.partner.menu.home.network.request.SubCategoryRequest
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch

/**
 * The host of the menu's category screens: it opens the name pickers for a category and a
 * sub-category, and creates the category (with its first sub-category) the create screen filled in, or adds
 * the sub-category to the listed category of that name.
 */
open class MenuFoldActivity : BaseActivity() {

    override fun getContainerId(): Int = android.R.id.content

    /** The category name picker; [selectedCategoryName] is the name the screen holds so far. */
    fun openCategoryPicker(selectedCategoryName: String?) {
        showFragment(MenuInfoSuggestionsPickerFragment.newInstance("CATEGORY", null, selectedCategoryName.isNullOrEmpty()))
    }

    /** The sub-category name picker for a sub-category of [categoryName]; [currentText] is its name so far. */
    fun openSubCategoryPicker(categoryName: String?, currentText: String) {
        showFragment(MenuInfoSuggestionsPickerFragment.newInstance("SUB_CATEGORY", null, currentText.isEmpty()))
    }

    /** Creates the category with its sub-category on the delivery menu; the menu is loaded again once it is saved. */
    fun createCategory(categoryName: String, subCategoryName: String) {
        val sharedViewModel = MenuSharedViewModel.getInstance(this)
        val request = AddUpdateCategoryRequest(
            category = CategoryRequest(
                // A sub-category added to a listed category goes under that category's id.
                categoryId = sharedViewModel.categories.value?.firstOrNull { it.categoryName == categoryName }?.categoryId,
                name = categoryName,
                subCategories = listOf(SubCategoryRequest(name = subCategoryName))
            ),
            versionId = PartnerSettings.getDeliveryVersion(),
            flag = OrderType2.getKey(OrderType2.DELIVERY)
        )
        lifecycleScope.launch {
            sharedViewModel.repository.addUpdateCategory(request)
                .onSuccess {
                    sharedViewModel.refreshMenuEvent.value = true
                    onBackPressedDispatcher.onBackPressed()
                }.onFailure {
                    showShortToast(it.message)
                }
        }
    }
}
