package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.menu.catalogue.ui.viewrenderer.SubCategoryDelegate
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * The sub-category picker of the add-item flow: one row per chosen category with its
 * sub-categories to tick.
 */
class PickCategoryViewModel : BaseViewModel() {

    /** The picker's rows, set from the categories chosen on the previous screen. */
    val liveData = MutableLiveData<Resource<List<ListItem>>>()
    val resultLiveData: LiveData<Resource<List<ListItem>>> = liveData

    /** The picker's row renderers (category cards with their sub-categories, separators). */
    val itemsLiveData: LiveData<PickCategoryRenderers> = MutableLiveData(PickCategoryRenderers)

    /** Builds the renderers of the picker's rows for the screen that listens to them. */
    object PickCategoryRenderers {
        fun buildItems(listener: ItemActionListener): List<ItemViewBinder<*, *>> =
            listOf(SubCategoryDelegate(listener), LineSeparatorVR())
    }

    /** The ticked sub-categories of every category row in [list]. */
    fun getSelectedItems(list: List<ListItem>?): List<MenuSubCategoryRVData>? =
        list?.filterIsInstance<MenuCategoryRVData>()
            ?.flatMap { it.subCategoryData.orEmpty() }
            ?.filter { it.isSelected == true }

    /** The category rows of [list] that have at least one ticked sub-category. */
    fun getSelectedCategories(list: List<ListItem>?): List<MenuCategoryRVData>? =
        list?.filterIsInstance<MenuCategoryRVData>()
            ?.filter { category -> category.subCategoryData?.any { it.isSelected == true } == true }
}
