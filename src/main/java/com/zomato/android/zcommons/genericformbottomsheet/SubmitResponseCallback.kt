/*
 * Handles the network result of a sheet submit call. On failure it shows a toast, then restores
 * the button text and hides the progress views. On success it restores the loading state first,
 * then parses the response into SubmitResponseData. It runs either the failure action or the
 * success actions, and closes the sheet when the deciding action was handled, unless
 * shouldNotDismissOnCheckoutTap is set.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.ToastActionData

class SubmitResponseCallback(val sheet: GenericFormBottomSheet,
                             val apiCallData: ApiCallActionData,
                             val message: CharSequence) : NetworkCallback<Any> {

    fun resetLoadingState() {
        // The actionInFlight flag picks which button gets its text back; both progress indicators
        // are hidden regardless.
        if (sheet.actionInFlight) sheet.bottomButton2.text = message else sheet.bottomButton.text = message
        sheet.progress.visibility = View.GONE
        sheet.progress1.visibility = View.GONE
        sheet.setupClickListeners()
    }

    override fun onFailure(fail: Throwable?) {
        // A thrown failure's own message wins. Otherwise the text depends on connectivity: a
        // generic error when online and a no-internet message when offline.
        val errorMessage =
            if (NetworkUtils.isNetworkAvailable()) ResourceUtils.getString(R.string.something_went_wrong_generic)
            else ResourceUtils.getString(R.string.app_no_internet_message)
        val showToastAction = ActionItemData(
            "show_toast",
            ToastActionData(
                fail?.message ?: errorMessage
            ))
        sheet.handleAction(showToastAction, isNested = true)
        resetLoadingState()
    }

    override fun onSuccess(response: Any?) {
        try {
            resetLoadingState()
            // The raw response goes through a JSON tree and is re-read as SubmitResponseData. A
            // response that is not a JSON object throws here and ends in the catch.
            val parsedResponse =
                sheet.getGson().fromJson(
                    sheet.getGson().toJsonTree(response).asJsonObject,
                    GenericFormBottomSheetData.SubmitResponseData::class.java
                )
            // The failure path runs only when there is no successAction and isSuccess is not true,
            // and the response's failureAction falls back to the API call's. A null parse result
            // reaches the catch through the assertion and is reported as a failure.
            if (parsedResponse?.successAction == null && parsedResponse?.isSuccess() != true) {
                sheet.handleAction(parsedResponse!!.failureAction ?: apiCallData.failureAction, isNested = true)
                return
            }
            var actionHandled = true
            val actionsList = parsedResponse?.successActionList
            // With a list, every action runs but only the last one's result sets actionHandled;
            // otherwise a single success action runs, non-nested.
            if (actionsList != null) {
                for (successActionItem in actionsList) {
                    actionHandled = sheet.handleAction(successActionItem, isNested = true)
                }
            } else {
                actionHandled =
                    sheet.handleAction(parsedResponse?.successAction ?: apiCallData.successAction, isNested = false)
            }
            if (actionHandled) { // close the sheet only when an action was handled
                // With the flag set the sheet stays open; otherwise it closes.
                if (sheet.presenter?.sheetData?.shouldNotDismissOnCheckoutTap == true) {
                    sheet.presenter?.sheetData?.shouldNotDismissOnCheckoutTap ?: return
                } else {
                    sheet.handleClose()
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing or handling actions is logged, then reported through
            // onFailure(null), which shows the generic or offline toast and resets the loading
            // state.
            SharedAppState.uiInitProvider?.logThrowable(e)
            onFailure(null)
        }
    }
}
