/*
 * Opens a language picker bottom sheet from the support list screen. It reads the fragment's
 * optionViewModel supported languages and turns each non-null option into a radio item. The item
 * marked selected is the one matching the stored preferred_app_language, or the device locale's
 * language when nothing is stored. When the view model or its language list is null, no sheet is
 * shown.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.model.LanguageOption
import com.application.services.partner.screens.radioselection.RadioSelectionBottomSheet
import com.application.services.partner.screens.radioselection.RadioSelectionData
import com.application.services.partner.screens.radioselection.RadioSelectionItem
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import java.util.Locale

class LanguageSelectionClickHandler(
	val fragment: NewSupportFragment,
) : (View, View) -> Unit {

	override fun invoke(view: View, clickedView: View) {
		@Suppress("UNCHECKED_CAST")
		val data = (fragment.optionViewModel?.supportedLanguages as List<LanguageOption?>?)?.mapNotNull { option: LanguageOption? ->
			option?.let { RadioSelectionItem(it.text, it.code, if(AppPreferences2.getString("preferred_app_language", "").isBlank()) Locale.getDefault().language == it.code else AppPreferences2.getString("preferred_app_language", "") == it.code) }
		}?.let { items ->
			RadioSelectionData(AppContextHolder.mContext.resources.getString(R.string.select_the_language), items, AppContextHolder.mContext.resources.getString(R.string.apply_changes))
		}
		data?.let {
			// The sheet lives in the fragment's child fragment manager under
			// RadioSelectionBottomSheet.TAG.
			RadioSelectionBottomSheet.newInstance(it,"support_list_screen").show(fragment.childFragmentManager, RadioSelectionBottomSheet.TAG)
		}
	}
}
