/*
 * Handles a tap on the add-variant row of the catalogue editor. It copies the row's render data,
 * opens an add-variant screen over the host activity with the editing fragment as its presenter,
 * and then logs the tap. The event is sent even when the fragment is detached and no screen opens.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences2

class AddVariantClickListener(
  private val fragment: EditCatalogueFragment
) : Function1<AddCustomisationsRvData, Unit> {

  override fun invoke(p1: AddCustomisationsRvData) {
    fragment.copyRenderData(p1).let {
      val activity = fragment.activity
      if (activity != null) {
        val baseActivity = activity as BaseActivity
        // 2 when the item already has properties, otherwise 1
        val screenType = if (p1.itemPropertyList?.size?:0 > 0) 2 else 1
        val newFragment = AddVariantFragment.newInstance(it, screenType).apply {
          presenter = fragment
        }
        baseActivity.showFragment(newFragment)
      }
    }

    // A null property list is sent here as the text "null".
    AnalyticsEvent(
      "menu_create_variant_tap",
      arrayOf(
        "edit_menu_screen", AppPreferences2.getResId(), p1.itemPropertyList?.size.toString()
      )
    ).send()
  }
}
