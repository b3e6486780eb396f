/*
 * Handles fragment results for three host fragments and picks the branch from the kind passed at
 * construction. Kind 0 stores the chosen language, reloads the support options and tracks the
 * choice. Kind 1 looks at the request key to open cuisine or photo screens, apply an edited
 * cuisine to the saved restaurant and its list row, or refetch outlet info. Any other kind
 * refreshes a support option and closes it. The data fragment must match the kind, because each
 * branch casts it with as, which throws on a mismatch.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.ResCuisine
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.SelectCuisineFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.support.ui.viewmodels.OutletDetailsViewModel
import com.application.services.uikit.snippet.MultiLineTextSnippetRvData
import com.application.services.uikit.utils.AppContextHolder

class FragmentResultHandler(
    private val data: Fragment,
    private val kind: Int
) : FragmentResultListener {

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        when (kind) {
            0 -> {
                val newSupportFragment = data as NewSupportFragment
                val selectedLang = result.getString("arg_radio_value")
                // A missing value leaves the stored language unchanged, but the options still
                // reload and the event is still sent.
                if (selectedLang != null) {
                    AppPreferences.putString("preferred_app_language", selectedLang)
                }
                newSupportFragment.loadOptions()
                // The event reads the language back from preferences, so it reports the stored
                // value, or an empty string if none was ever set.
                AnalyticsEvent(
                    "click_action",
                    arrayOf(
                        "event_language_selection_clicked",
                        AppPreferences.getResId(),
                        AppPreferences.getString("preferred_app_language", ""),
                        newSupportFragment.optionId
                    ),
                    sendImmediately = true
                ).track()
            }

            1 -> {
                val outletInfoFragment = data as OutletInfoFragment
                // Keys other than the three below are ignored for this kind.
                when (requestKey) {
                    "replace_photo" -> {
                        val storeName = result.getString("extra_data")
                        // A null extra_data does nothing. The value edit_cuisines opens cuisine
                        // selection, and any other value opens the photo guidelines.
                        if (storeName != null) {
                            if (storeName == "edit_cuisines") {
                                // Without a BaseActivity host the cuisine screen cannot be shown,
                                // so the handler returns early.
                                val raiseActivity = outletInfoFragment.activity as? BaseActivity ?: return
                                val viewModel1 = outletInfoFragment.viewModel
                                val restaurant = viewModel1?.restaurant
                                val resCuisine = restaurant?.cuisine
                                // A null at any link in this chain yields null ids, which are
                                // passed on as they are.
                                val ids = resCuisine?.ids
                                raiseActivity.showFragment(SelectCuisineFragment.newInstance(ids))
                            } else {
                                outletInfoFragment.openPhotoGuidelines(false, true)
                            }
                        }
                    }

                    "edit_cuisines" -> {
                        // A result without a parcelable cuisine ends handling before anything is
                        // saved or redrawn.
                        val cuisine =
                            result.getParcelable<ResCuisine>("operation_result")
                                ?: return
                        val viewModel1 = outletInfoFragment.viewModel
                        // The cuisine is written to the view model's restaurant and persisted.
                        // With no restaurant, persisting is skipped but the list row below is
                        // still updated.
                        if (viewModel1 != null) {
                            val res = viewModel1.restaurant
                            if (res != null) {
                                res.cuisine = cuisine
                                AppPreferences.saveRestaurant(res)
                            }
                        }
                        // Fails fast when the view binding has not been created yet
                        outletInfoFragment.binding
                        val viewModel2 = outletInfoFragment.viewModel
                        if (viewModel2 != null) {
                            val currentList = outletInfoFragment.listAdapter.currentList
                            // Finds the row to refresh: the first multi-line snippet whose click
                            // action label is "9". If there is none, the handler returns and
                            // nothing changes.
                            val index = currentList.indexOfFirst {
                                it is MultiLineTextSnippetRvData && it.clickAction?.getLabel() == "9"
                            }
                            val i = index.takeIf { it >= 0 } ?: return
                            val snippet =
                                currentList.getOrNull(i) as? MultiLineTextSnippetRvData ?: return
                            // For example, a cuisine with null text shows as "-", capped at two
                            // lines.
                            val textData2 =
                                OutletDetailsViewModel.createSecondaryText(
                                    cuisine.text ?: "-"
                                ).copy(maxLines = 2)
                            val ctx = AppContextHolder.mContext
                            val resString = ctx.getString(R.string.edit)
                            val actionLabel = resString.lowercase()
                            // Comparing against TRUE makes a null isEditable count as not
                            // editable.
                            val isEditable = java.lang.Boolean.TRUE == cuisine.isEditable
                            val showStatus = viewModel2.getStatusBadge()
                            val linkTextData2 = OutletDetailsViewModel.createLinkText(
                                actionLabel,
                                isEditable,
                                showStatus
                            )
                            // The row is rebuilt instead of edited in place, keeping every other
                            // constructor field of the old snippet.
                            val newSnippet =
                                MultiLineTextSnippetRvData(
                                    snippet.firstTitle, snippet.secondTitle, snippet.thirdTitle,
                                    textData2, linkTextData2, snippet.showVerticalSeparator,
                                    snippet.shouldShowTopLine, snippet.shouldShowBottomLine, snippet.rating,
                                    snippet.image, snippet.clickAction
                                )
                            // Layout and background config are not constructor parameters, so they
                            // are copied separately or the new row would lose them.
                            newSnippet.layoutConfigData = snippet.layoutConfigData
                            newSnippet.bgConfigData = snippet.bgConfigData
                            // currentList is read-only, so a mutable copy is changed and pushed
                            // through itemsLiveData with setValue, which must run on the main
                            // thread.
                            val list1 = currentList.toMutableList()
                            list1[i] = newSnippet
                            val itemsLiveData = viewModel2.itemsLiveData
                            itemsLiveData.setValue(list1)
                            return
                        } else {
                            return
                        }
                    }

                    "cx_info_registeration" -> {
                        // A registration result only triggers a fresh fetch of outlet info, and a
                        // null view model skips even that.
                        val viewModel1 = outletInfoFragment.viewModel
                        viewModel1?.fetchOutletInfo()
                    }
                }
            }

            else -> {
                val optionDetailFragment = data as SupportOptionDetailFragment
                optionDetailFragment.refreshOptionAndClose()
            }
        }
    }
}
