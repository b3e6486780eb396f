/*
 * Asks the user to confirm deleting a variant in the catalogue editor, and logs the tap. When the
 * fragment has an activity, a dialog naming the variant's property offers two choices. Delete goes
 * to VariantDeletedListener, which holds the same fragment, and keep does nothing. The event is
 * logged even when no dialog can be shown.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueRenderData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.ResourceUtils

class DeleteVariantClickListener(
  private val fragment: EditCatalogueFragment
) : Function1<CatalogueRenderData, Unit> {

  override fun invoke(p1: CatalogueRenderData) {
    fragment.activity?.let {
      // A missing property fills the message with an empty string.
      val alert = MaterialDialog(
        it,
        ResourceUtils.getFormattedString(com.application.services.partner.zmfeaturemenu.R.string.are_you_sure_to_delete_prop, p1.property
          ?:"")
      ).apply {
        setIcon(
          ResourceUtils.getString(com.application.services.partner.R.string.iconfont_delete)
        )
        // The delete work is left to this listener, which runs only when the user confirms.
        setPositiveButtonWithLambda(
          ResourceUtils.getString(com.application.services.partner.R.string.delete),
          listener = VariantDeletedListener(
            fragment
          )
        )
        setNegativeButtonWithLambda(
          ResourceUtils.getString(com.application.services.partner.R.string.keep),
          listener = NoOpItemSelectionListener()
        )
      }
      alert.show()
    }

    AnalyticsEvent(
      "delete_variant_tap",
      arrayOf(
        "edit_menu_screen",
        AppPreferences2.getResId()
      )
    ).send()
  }
}
