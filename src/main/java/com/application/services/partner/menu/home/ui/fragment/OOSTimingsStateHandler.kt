/*
 * Applies each Resource state of the out-of-stock timings load to OOSTimingsFragment. On SUCCESS
 * it shows the interval group and save button and builds one option view per AttributeData, in
 * list order. The "indefinite" code goes into its own layout and every other code goes into the
 * rgIntervals radio group. On ERROR both views are hidden.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import android.widget.RadioGroup
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.ui.model.AttributeData
import com.application.services.partner.zmfeaturemenu.R

internal class OOSTimingsStateHandler(private val fragment: OOSTimingsFragment) :
  (Resource<*>) -> Unit {
  override fun invoke(resource: Resource<*>) {
    with(fragment) {
      // This is set before the when, so every status other than LOADING, including ERROR, hides
      // the loader.
      binding?.loaderContainer?.visibility =
        if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
      when (resource.status) {
        Resource.Status.SUCCESS -> {
          binding?.intervalsGroup?.visibility = View.VISIBLE
          binding?.saveButton?.visibility = View.VISIBLE
          (resource.data as List<AttributeData>?)?.let { data ->
            activity?.let { fragmentActivity ->
              val radioGroup = view?.findViewById<RadioGroup>(R.id.rgIntervals)
              // An empty list adds no options, but the interval group and save button stay
              // visible.
              if (data.size > 0) {
                for (attributeData in data) {
                  when (attributeData.code) {
                    "indefinite" -> {
                      binding?.indefiniteSeparator?.visibility = View.VISIBLE
                      // The indefinite option gets its own separator and layout, with the
                      // attribute description as the title, rather than being added to
                      // rgIntervals.
                      binding?.indefiniteOptionLayout?.apply {
                        layout?.visibility = View.VISIBLE
                        titleText.text = attributeData.description
                        optionView?.addView(buildOption(fragmentActivity, attributeData))
                      }
                    }
                    else -> {
                      if (attributeData.code == "custom") {
                        // If several entries have the code "custom", the last one's position is
                        // kept.
                        customPosition = attributeData.position
                      }
                      radioGroup?.addView(buildOption(fragmentActivity, attributeData))
                    }
                  }
                }
              }
            }
          }
        }
        Resource.Status.ERROR -> {
          binding?.intervalsGroup?.visibility = View.GONE
          binding?.saveButton?.visibility = View.GONE
        }
        else -> Unit
      }
    }
  }
}
