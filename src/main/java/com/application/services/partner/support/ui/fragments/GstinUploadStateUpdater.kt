/*
 * Runs after the GSTIN document picker reports back. It relabels the upload row according to
 * whether the view model holds a selected URI, then recomputes the submit state. When the selected
 * option is marked selected, the upload row sits inside the nested list of the "add_new_gstin"
 * input snippet and is replaced there, and the snippet's index is posted to selectedCount.
 * Otherwise the top-level adapter list is copied, patched and posted to itemsData.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.ui.viewmodels.GstinViewModel
import com.application.services.uikit.snippet.TextInputWithRightLoaderData
import com.application.services.uikit.snippet.UploadDocumentModel

class GstinUploadStateUpdater(
    private val updateGstinFragment: UpdateGSTINFragment
) : (String?) -> Unit {
    override fun invoke(response: String?) {
        with(UpdateGSTINFragment) {
            with(updateGstinFragment) {
                val vm = viewModel
                val adapter = adapter
                val currentList = (adapter?.currentList)
                val hasUri = vm.selectedUri != null
                var docFieldIndex = -1
                if (vm.selectedOption?.isSelected == true) {
                    var addGstinField: TextInputWithRightLoaderData? = null
                    // This is -1 when the list is null or has no such snippet, and -1 is still
                    // posted. For example, a snippet at position 3 posts 3.
                    val flagIndex =
                        currentList?.indexOfFirst { it is TextInputWithRightLoaderData && it.snippetId == "add_new_gstin" } ?: -1
                    if (flagIndex >= 0) {
                        addGstinField = (currentList?.getOrNull(flagIndex) as? TextInputWithRightLoaderData)
                    }
                    addGstinField?.let { emailField ->
                        val updatedList = emailField.rvDataList.toMutableList()
                        // Only the first UploadDocumentModel in the nested list is relabelled.
                        docFieldIndex = updatedList.indexOfFirst { it is UploadDocumentModel }
                        if (docFieldIndex >= 0) {
                            val uploadDocumentModel =
                                updatedList[docFieldIndex] as? UploadDocumentModel
                            uploadDocumentModel?.let {
                                updatedList[docFieldIndex] =
                                    GstinViewModel.withUploadLabel(it, hasUri)
                            }
                        }
                        // This assigns a new list to the snippet object that is already held in
                        // the adapter's list, rather than building a new snippet.
                        emailField.rvDataList = updatedList
                    }
                    vm.selectedCount.postValue(flagIndex)
                } else {
                    // When the adapter list is null, null is posted.
                    vm.itemsData.postValue(
                        currentList
                            ?.toMutableList()
                            ?.apply {
                                docFieldIndex = indexOfFirst { it is UploadDocumentModel }
                                if (docFieldIndex >= 0) {
                                    val uploadDocumentModel =
                                        get(docFieldIndex) as? UploadDocumentModel
                                    uploadDocumentModel?.let {
                                        this[docFieldIndex] = GstinViewModel.withUploadLabel(it, hasUri)
                                    }
                                }
                            }
                    )
                }
                // Editing counts as happened if either the response or the option's existing
                // docUrl is non-blank. For example, a null response with a docUrl of "a.pdf" still
                // gives true.
                vm.updateSubmitState(
                    editHappen = !response.isNullOrBlank() || !vm.selectedOption?.docUrl.isNullOrBlank()
                )
            }
        }
    }
}
