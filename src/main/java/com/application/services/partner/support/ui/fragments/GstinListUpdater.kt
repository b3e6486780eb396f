/*
 * Observer that applies a GSTIN lookup result to the fragment's adapter list. It sets the loader
 * flag on the first text-input-with-loader item. On success it rebuilds that item's nested
 * rvDataList with an upload-document entry and an address info box, then updates the submit state.
 * Errors, and successes without data, show a short toast. It ends by notifying the input row, or
 * by posting a submit-button refresh when there is no row to notify.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.updategstindiy.GetNewGSTINInfoResponse
import com.application.services.partner.support.ui.viewmodels.GstinViewModel
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.snippet.TextInputWithRightLoaderData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.UploadDocumentModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showShortToast

class GstinListUpdater(
    private val fragment: UpdateGSTINFragment
) : (Resource<Any>?) -> Unit {
    override fun invoke(p1: Resource<Any>?) {
        // 1) Update loading state on the input item
        val currentList = fragment.adapter?.currentList
        // indexOfFirst gives -1 when nothing matches, and the elvis also gives -1 for a null list,
        // so getOrNull returns null and no flag is set.
        val inputIndex = currentList?.indexOfFirst { it is TextInputWithRightLoaderData } ?: -1
        val inputData = currentList?.getOrNull(inputIndex) as? TextInputWithRightLoaderData
        // isLoading is true only for LOADING; SUCCESS, ERROR or a null resource all clear it. The
        // item is changed in place, so step 4 must notify the adapter for the change to show.
        inputData?.let { it.isLoading = p1?.status == Resource.Status.LOADING }

        // 2) Handle response states
        when (p1?.status) {
            Resource.Status.SUCCESS -> {
                // data must be a GetNewGSTINInfoResponse or null; any other type throws
                // ClassCastException here.
                val response = p1?.data as GetNewGSTINInfoResponse?
                val gstinOption = response?.gstinOption
                // A success with no body or no gstinOption is handled like an error: the server
                // message is toasted, or a generic fallback when there is none.
                if (response == null || gstinOption == null) {
                    // fallback to message
                    fragment.context?.let {
                        showShortToast(
                            it,
                            p1?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                        )
                    }
                } else {
                    // requireActivity throws if the fragment is detached when a non-empty success
                    // arrives.
                    AppUtils2.hideKeyboard(fragment.requireActivity(), null)

                    // 3) Rebuild the nested items of the GSTIN input with the fetched details
                    val vm = fragment.viewModel
                    val list = fragment.adapter?.currentList
                    if (list != null) {
                        // The rebuild runs only when an input with snippetId add_new_gstin exists;
                        // the item edited below is the first loader input in the list.
                        val titleInputIndex = list.indexOfFirst {
                            it is TextInputWithRightLoaderData && it.snippetId == "add_new_gstin"
                        }
                        if (titleInputIndex >= 0) {
                            val updatedTitleInput = list
                                .firstOrNull { it is TextInputWithRightLoaderData } as? TextInputWithRightLoaderData
                            // An uploaded file switches the button to the replace wording and
                            // shows a fixed attachment name.
                            val isReuploadMode = vm.uploadedFile != null
                            val layoutConfig = LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_extra,
                                marginBottom = R.dimen.sushi_spacing_base
                            )
                            val newItems = updatedTitleInput
                                ?.rvDataList
                                ?.toMutableList()
                                ?: mutableListOf<ListItem>()
                            // insertIndex starts at the end of the existing nested list, so new
                            // items are appended. For example, with 2 existing items a new upload
                            // entry goes at 2 and the info box at 3.
                            var insertIndex = updatedTitleInput?.rvDataList?.size ?: 0
                            val uploadDocIndex = newItems.indexOfFirst { it is UploadDocumentModel }
                            val uploadDoc = newItems.getOrNull(uploadDocIndex) as? UploadDocumentModel

                            if (uploadDoc != null) {
                                // The modified copy replaces the old entry at its own index; the
                                // list length does not change, so insertIndex is not moved.
                                uploadDoc.copy(
                                    uploadBtnData = TextData(
                                        text = if (isReuploadMode) {
                                            AppContextHolder.mContext.resources.getString(
                                                com.application.services.partner.zmfeaturesupport.R.string.replace_attachment
                                            )
                                        } else {
                                            AppContextHolder.mContext.resources.getString(
                                                com.application.services.partner.zmfeaturesupport.R.string.upload_attachement
                                            )
                                        },
                                        textColor = AppContextHolder.mContext.resources.getColor(
                                            R.color.sushi_blue_500,
                                            AppContextHolder.mContext.theme
                                        )
                                    ),
                                    attachmentName = if (isReuploadMode) "GSTIN document" else null
                                ).also { it.layoutConfigHolder.layoutConfig = layoutConfig }?.let {
                                    newItems[uploadDocIndex] = it
                                }
                            } else {
                                // With no upload entry yet, a new one is created with id
                                // add_new_gstin, carrying the view model's selectedOption as
                                // extraData, and inserted at insertIndex.
                                val uploadModel = UploadDocumentModel(
                                    id = "add_new_gstin",
                                    attachmentName = if (isReuploadMode) "GSTIN document" else null,
                                    uploadBtnData = TextData(
                                        text = if (isReuploadMode) {
                                            AppContextHolder.mContext.resources.getString(
                                                com.application.services.partner.zmfeaturesupport.R.string.replace_attachment
                                            )
                                        } else {
                                            AppContextHolder.mContext.resources.getString(
                                                com.application.services.partner.zmfeaturesupport.R.string.upload_attachement
                                            )
                                        },
                                        textColor = AppContextHolder.mContext.resources.getColor(
                                            R.color.sushi_blue_500,
                                            AppContextHolder.mContext.theme
                                        )
                                    ),
                                    allowedAttachmentFormatText = AppContextHolder.mContext.resources.getString(R.string.attachment_formats),
                                    extraData = vm.selectedOption,
                                ).also { it.layoutConfigHolder.layoutConfig = layoutConfig }
                                newItems.add(insertIndex, uploadModel)
                                // Advancing keeps the info box after the newly added upload entry.
                                insertIndex++
                            }

                            // The info box is built from the address and the option's selected
                            // flag; a null address or a null result from buildAddressTitle adds
                            // nothing.
                            gstinOption.addressInfo?.let { addressInfo ->
                                val infoBoxData = GstinViewModel.buildAddressTitle(
                                    addressInfo,
                                    gstinOption.isSelected,
                                )

                                if (infoBoxData != null) {
                                    // An existing address_info title is replaced in place, so
                                    // repeated successes do not stack duplicate boxes; otherwise
                                    // the box is inserted at insertIndex.
                                    val existingIndex = newItems.indexOfFirst { it is TitleData && it.id == "address_info" }
                                    if (existingIndex >= 0) {
                                        val existingData = newItems[existingIndex]
                                        if (existingData is TitleData) {
                                            newItems.set(existingIndex, infoBoxData)
                                        } else {
                                            newItems.add(insertIndex, infoBoxData)
                                        }
                                    } else {
                                        newItems.add(insertIndex, infoBoxData)
                                    }
                                }
                            }

                            // The rebuilt list is written back to the item; the redraw comes from
                            // the notify in step 4.
                            updatedTitleInput?.rvDataList = newItems
                        }
                    }
                    // This runs for every success that has gstinOption, even when no add_new_gstin
                    // input was found; submit is enabled only when a file has been uploaded.
                    fragment.viewModel.updateSubmitState(fragment.viewModel.uploadedFile != null)
                }
            }
            // ERROR only shows a toast, while the loader flag has already been cleared in step 1.
            Resource.Status.ERROR -> {
                fragment.context?.let {
                    showShortToast(
                        it,
                        p1?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    )
                }
            }
            else -> Unit
        }

        // 4) Refresh the input item when it can be notified, otherwise post on the list
        if (
            inputIndex >= 0 && fragment.adapter != null
        ) {
            // inputIndex was taken before the rebuild, and notifying it redraws both the loader
            // state and the nested list of that row.
            fragment.adapter?.notifyItemChanged(inputIndex)
        } else {
            // With no input row or no adapter, the submit button is refreshed on a later frame by
            // posting to viewLine; a null binding skips the refresh.
            fragment.binding?.viewLine?.post { fragment.updateSubmitButtonState() }
        }
    }
}
