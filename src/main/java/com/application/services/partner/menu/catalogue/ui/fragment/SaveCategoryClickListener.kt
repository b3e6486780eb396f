/*
 * Handles the save click on CreateCategoryFragment. It logs an analytics event, posts a new
 * category with one selected subcategory to the shared menu view model, pops the back stack and
 * opens EditCatalogueFragment. An empty or missing category name in the arguments means the
 * subcategory case, which opens the editor with action 3; otherwise the category case opens it
 * with action 4.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings

    private class SaveCategoryClickListener(private val fragment: CreateCategoryFragment) :
        (View, View) -> Unit {
        override fun invoke(view: View, callbackData: View) {
            fragment.run {
                val defaultCategoryId =
                    arguments?.getString("selectedCategoryId") ?: ""
                val defaultCategoryName =
                    arguments?.getString("selectedCategoryName")
                // Only the subcategory event carries the category id, and that id is empty when
                // the argument is missing.
                if (defaultCategoryName.isNullOrEmpty()) {
                    AnalyticsEvent(
                        "menu_add_sub_category_confirm_click",
                        "category_sub_category_screen",
                        PartnerSettings.getResId(),
                        PartnerSettings.getUserId(),
                        defaultCategoryId,
                        ""
                    ).send()
                } else {
                    AnalyticsEvent(
                        "menu_add_category_save_click",
                        "category_sub_category_screen",
                        PartnerSettings.getResId(),
                        PartnerSettings.getUserId(),
                        "",
                        ""

                    ).send()
                }
                // The pair's first element is null and the second is a one-entry list. The
                // category id falls back to a fresh UUID when no id argument was passed.
                MenuSharedViewModel.getInstance(activity)?.pairLiveData?.setValue(
                    Pair(
                        null, arrayListOf(
                            MenuCategoryRVData(
                                categoryId = arguments?.getString("selectedCategoryId")
                                    ?: AppUtils2.generateUuid()
                            ).apply {
                                // A non-empty passed name is used; otherwise the name comes from
                                // the subtitle field's text.
                                categoryName =
                                    defaultCategoryName.takeIf { it.isNullOrEmpty().not() }
                                        ?: binding?.subtitleText?.text.toString()
                                subCategoryData = arrayListOf(
                                    MenuSubCategoryRVData(subCategoryId = AppUtils2.generateUuid()).apply {
                                        // A blank detail text, whitespace only included, falls
                                        // back to the category name just set. For example, a blank
                                        // detail with the name Starters gives the subcategory
                                        // Starters.
                                        subCategoryName =
                                            binding?.detailText?.text.toString().takeIf { it.isNotBlank() }
                                                ?: categoryName
                                        isSelected = true
                                    })
                            }
                        )
                    )
                )
                fragmentManager?.popBackStack()
                showFragmentInActivity(
                    EditCatalogueFragment.newInstance(
                        action = if (defaultCategoryName.isNullOrEmpty()) 3 else 4
                    )
                )
            }
        }
    }
