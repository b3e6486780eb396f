/*
 * Saves an edited category on tap. It logs the click, then reads the name from the fragment's live
 * data and the description from the name input. The update runs on the IO dispatcher within the
 * view model's scope, and each emitted state goes to CategoryLoadStateObserver while the
 * fragment's view lives. Each tap builds a new LiveData and observer.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCategoryUpdateCoroutine
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCategoryViewModel
import com.application.services.partner.menu.databinding.EditCategoryBinding
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.utils.AppPreferences2
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.Dispatchers

internal class SaveCategoryClickListener2(
  private val fragment: EditCategoryFragment,
  private val binding: EditCategoryBinding
) : Function2<View, View, Unit> {
  override fun invoke(p1: View, p2: View) {
    // Track the save category click
    val analyticsEvent = AnalyticsEvent(
      "menu_edit_category_save_click",
      arrayOf(
        "menu_screen",
        AppPreferences2.getResId(),
        AppPreferences2.getUserId(),
        fragment.categoryNameLiveData.value?:"",
        ""
      )
    )
    analyticsEvent.send()

    // The cast throws if the value is null or of another type.
    val model = fragment.viewModel.value as EditCategoryViewModel
    val categoryName = fragment.categoryNameLiveData.value
    val categoryDescription = (binding.nameInput as SushiTextView).text?.toString()
    // Every save from here uses the delivery order type.
    val orderType = OrderType2.DELIVERY
    // The block starts once the observation below makes this LiveData active.
    val flow: LiveData<Any> = liveData(model.viewModelScope.coroutineContext + Dispatchers.IO) {
      EditCategoryUpdateCoroutine(
        model,
        categoryName,
        categoryDescription,
        orderType
      ).run()
    }
    flow.observe(fragment.viewLifecycleOwner, CategoryLoadStateObserver(fragment))
  }
}
