/*
 * Runs an outlet search for each query string. It cancels the previous search job and launches
 * getAccount with the interactor's key and the text. An error shows its toast, if there is one.
 * Invalid state goes to invalidState. Otherwise each outlet with an id across all accounts becomes
 * a result item, and the flat list replaces outletResults. The back image's visibility is set at
 * once from the text.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.icing.ViewHelpers
import com.elsavo.app.hpuikit.databinding.CartBindingBase
import com.elsavo.app.v2.beans.AccountResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpoutletresultitem.HPOutletResultItemWidgetConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SearchQueryHandler(
    private val binding: CartBindingBase,
    private val sheet: HPSwitchOutletBottomSheet
) : (String) -> Unit {
    /**
     * This holds only the latest search. Cancelling it before the next launch stops an older
     * response from overwriting newer results.
     */
    private var searchJob: Job? = null

    override fun invoke(searchString: String) {
        sheet.viewModel.run {
            searchJob?.cancel()
            searchJob = viewModelScope.launch(dispatcher) {
                val (response, error) = repository.getAccount(
                    interactor.outletDataKey,
                    searchString
                )
                // A job cancelled by a newer query while waiting posts nothing.
                if (!isActive) return@launch
                if (error != null) {
                    (error as HPError).getErrorInfo()?.toast?.let { toastData.value = it }
                    return@launch
                }
                val accountResponse = response as AccountResponse?
                accountResponse?.invalidStateData?.let {
                    // Invalid state ends the search before the list is rebuilt, so the earlier
                    // results stay.
                    invalidState.value = it
                    return@launch
                }
                // One result item per outlet that has an id, across all accounts
                val results = ArrayList<HPWidgetConfig>()
                accountResponse?.accounts?.forEach { account ->
                    account.outlets?.forEach { outlet ->
                        outlet.id?.let { outletId ->
                            val config: HPWidgetConfig = HPOutletResultItemWidgetConfig(
                                outlet.name,
                                outlet.address,
                                outletId,
                                outlet.status,
                                ElsaVoManager.state == ElsaVoManager.ManagerState.ActiveManagerState
                            )
                            config.actionListener = this@run
                            // Positions run across accounts: accounts with two and one outlets
                            // give 0, 1, 2. Outlets without an id take no slot.
                            config.position = results.size
                            results.add(config)
                        }
                    }
                }
                // A null response or no accounts posts an empty list.
                outletResults.value = results
            }
        }
        // This depends on whether the text is non-blank, not on the request's outcome.
        ViewHelpers.setVisibleOrGone(searchString.isBlank().not(), binding.backImage)
    }

}
