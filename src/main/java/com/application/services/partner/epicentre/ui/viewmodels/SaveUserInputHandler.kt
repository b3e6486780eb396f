/*
 * Validates the form input and submits it. Every KeyedListItem inside a ListItemsSnippet of the
 * current list is checked first, and the first mandatory item with no key-value pairs stops the
 * save with a toast. Otherwise the input map is built off the main thread and paired with the
 * primary button's postback params. The pair is then sent to the repository. Success posts the
 * server message and passes its action data to clickActionEvents, and failure posts the error
 * message.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.epicentre.network.model.LeadListSaveInputData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.snippet.ListItemsSnippet
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ToastFactory
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LeadListViewModel2.saveUserInput() {
    showNoContent(null)
    searchStateFlow.update { it.copy(isLoading = true) }
    val items = stateFlow.value.uiList
    for (item in items) {
        (item as? ListItemsSnippet)?.items
            ?.mapNotNull { it as? KeyedListItem }
            ?.forEach { gData ->
                if (gData.isMandatory && gData.isFilled().not()) {
                    searchStateFlow.update {
                        it.copy(
                            isLoading = false,
                            msg = OneShotValue(
                                ToastFactory.buildToastData(
                                    AppContextHolder.mContext.resources.getString(R.string.all_input_fields_are_mandatory),
                                    AppContextHolder.mContext.resources.getString(R.string.iconfont_exclamation_new)
                                )
                            ),
                        )
                    }
                    // This return ends the whole save, so isLoading is reset in the update above
                    // and no request is sent.
                    return
                }
            }
    }

    // getUserInputMapData walks the whole list, so it runs on Dispatchers.Default; withContext
    // then resumes on the caller's dispatcher.
    val uiMap = withContext(Dispatchers.Default) { getUserInputMapData() }

    // This is null when there is no primary button or click action, or when its data is not
    // ApiCallActionData; the request is still sent.
    val postbackParams =
        ((stateFlow.value.primaryBtn?.clickAction?.getData() as? ApiCallActionData))?.postbackParams
    LeadListSaveInputData(uiMap, postbackParams)
        .also { leadListSaveInputData ->
            repo.saveDriveResponse(leadListSaveInputData)
                .also { result ->
                    result.getOrNull()?.let { resp ->
                        searchStateFlow.update {
                            it.copy(
                                isLoading = false,
                                msg = OneShotValue(
                                    ToastFactory.buildToastData(
                                        resp.message,
                                        AppContextHolder.mContext.resources.getString(R.string.iconfont_exclamation_new),
                                    )
                                ),
                            )
                        }
                        // This is cleared only on success, so a failed save leaves any pending
                        // refresh in place.
                        hasPendingRefresh = false
                        clickActionEvents.value = resp.actionData
                    }
                    result.exceptionOrNull()?.let { ex ->
                        searchStateFlow.update {
                            it.copy(
                                isLoading = false,
                                msg = OneShotValue(
                                    ToastFactory.buildToastData(
                                        ex.message,
                                        AppContextHolder.mContext.resources.getString(R.string.iconfont_exclamation_new)
                                    )
                                ),
                            )
                        }
                        // As on load, the full error view replaces only an empty list.
                        if (searchStateFlow.value.uiList.isEmpty()) showError(ex)
                    }
                }
        }
}

/** A field counts as filled once it has a value to submit. */
private fun KeyedListItem.isFilled(): Boolean = getKeyValuePairs().isNotEmpty()
