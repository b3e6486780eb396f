/*
 * Handles a search submit. A suggestion already held by the interactor takes priority over typed
 * text. Failing that, a query of two or more characters is turned into a catalog suggestion built
 * from the configured default action, recorded, and sent to redirection. All other cases do
 * nothing.
 */
package com.elsavo.app.v2.searchsuggestions

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.Suggestions
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.toJsonObject
import kotlinx.coroutines.launch

class SearchSubmitLambda(val activity: HPSearchSuggestionsActivityV2) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel

        // The cast throws ClassCastException if the view model's interactor is some other type.
        val interactor = viewModel.interactor as SearchInteractor

        when {
            interactor.suggestions != null -> {
                // A held suggestion is submitted with empty strings for both extra arguments, and
                // the tracked text falls back to "" when plainText is null.
                viewModel.onSuggestionSelected(interactor.suggestions!!, "", "")
                BaseHPVM.trackEvent("hp_search_submit", mapOf("search_text" to (interactor.suggestions?.plainText ?: "")))
            }
            // Typed text must be at least two characters long: "ab" passes, while "a" or null
            // reaches the else branch and is ignored.
            viewModel.searchQuery != null && viewModel.searchQuery?.length!! >= 2 -> {
                val config = GetConfigTask.getConfig()
                val ctaAction = config?.defaultSearchAction
                // The query is inserted as is, so "milk" gives "&name=milk&query=milk".
                val queryString = "&name=${viewModel.searchQuery.toString()}&query=${viewModel.searchQuery}"
                // Only a CATALOG default action is handled; any other type, or a missing config,
                // leaves the submit with no effect.
                if (ctaAction?.actionType == "CATALOG"){
                    val data = ctaAction.actionData?.toJsonObject()
                    val endPoint = data?.get("Endpoint")?.asString
                    // Nothing happens if actionData does not convert to an object or its Endpoint
                    // is missing or blank.
                    if (data == null || (endPoint == null || endPoint.isBlank()))
                        return

                    val newEndPoint = androidx.activity.ParcelAndStringHelpers.concat(endPoint, queryString)
                    data.addProperty("SearchKeyword", viewModel.searchQuery)
                    // Copies every key, including the SearchKeyword just added, but replaces
                    // Endpoint with the extended value.
                    var newActionDataJson = JsonObject()
                    data.keySet().forEach {
                        if (it == "Endpoint")
                            newActionDataJson.addProperty(it, newEndPoint)
                        else newActionDataJson.add(it, data.get(it))
                    }
                    val newActionData = CTAAction(ctaAction.actionType, newActionDataJson, ctaAction.trackingParams)
                    val newSuggestions = Suggestions(name = viewModel.searchQuery, type = "default", action = newActionData, plainText = viewModel.searchQuery)
                    // The suggestion is recorded in a coroutine on the view model's dispatcher,
                    // and redirection below does not wait for it.
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        viewModel.postAutoSuggestion(newSuggestions, "", "")
                    }
                    val action = RedirectionController.RedirectionRequest(
                        ctaAction.actionType, JsonUtils.toJsonString(newActionDataJson),
                        args = arrayOf(),trackingParams = JsonUtils.toJsonString(ctaAction.trackingParams))
                    // setValue must run on the main thread, which holds here because submit comes
                    // from the editor callback.
                    viewModel.redirectionLiveData.setValue(action)
                }

            }
            else -> return
        }
    }
}
