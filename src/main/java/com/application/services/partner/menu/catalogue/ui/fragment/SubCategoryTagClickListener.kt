/*
 * Opens the sub-category picker for a tapped tag in the sub-category editor. The tag data is first
 * stored on the catalogue view model, then focus leaves the scroll body. The picker then opens
 * with the field's lock state, which falls back to false with no view model.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.ViewGroup
import com.application.services.partner.menu.databinding.MenuScrollBinding
import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditSubCategoryViewModel

class SubCategoryTagClickListener(
  private val fragment: EditSubCategoryFragment
) : Function2<View, View, Unit>  {
  override fun invoke(p1: View, p2: View) {
    // The tapped view must carry a SubCategoryTagData tag, or this cast throws.
    fragment.catalogueViewModel.subCategoryTag = p1.tag as EditSubCategoryViewModel.SubCategoryTagData
    fragment.binding?.apply { scrollView?.clearFocus() }

    fragment.homeViewModelLazy?.run {
      isFieldLocked("SUB_CATEGORY", null)
    }.let {isLocked ->
      val pickerFragment: Fragment = MenuInfoSuggestionsPickerFragment.newInstance(
        entityType = "SUB_CATEGORY",
        propertyName = null,
        isLocked ?: false
      )

      fragment.showFragmentInActivity(pickerFragment)
    }
  }
}

/** The editor's scrolling body. */
private val MenuScrollBinding.scrollView: ViewGroup?
    get() = bodyView
