/*
 * Observes one of two streams chosen by the scopedStorage value: 0 handles the catalogue list, any
 * other value handles one item's image upload. For the list it submits new rows, queues a refresh
 * on the list view and, once per scroll request stored in the fragment arguments, scrolls to the
 * first row of the requested section. For uploads it toggles the loading view, refreshes the
 * affected row while not successful, and on success may show a confirmation dialog, sets the
 * unsaved-changes flag and re-enables saving; errors show a toast.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.ui.model.EditCatalogueSection
import com.application.services.partner.menu.catalogue.ui.model.ItemGstTagData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MoreInfoItem
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showToast

/**
 * Observes the catalogue list state (type 0) or the image upload state (any other type)
 * of the edit catalogue screen.
 */
class EditCatalogueStateObserver(
    val fragment: EditCatalogueFragment,
    val scopedStorage: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {

        when (scopedStorage) {
            0 -> {
                val res = value as Resource<List<ListItem?>?>

                if (res.status === Resource.Status.SUCCESS) {
                    val data = res.data
                    // Null data on success leaves both the list and the scroll request unchanged.
                    if (data != null) {

                        fragment.mAdapter.submitList(data)

                        // Posting queues CatalogueRefreshRunnable on the list view's message
                        // queue, so it runs after this callback returns rather than immediately.
                        fragment.binding?.listView?.post(CatalogueRefreshRunnable(fragment, 0))

                        val args = fragment.getArguments()
                        val scrollInfo = if (args != null) args.getParcelable<EditCatalogueSection.EditCatalogueScrollInfo?>("scroll_info") else null

                        // Nothing scrolls without arguments, without a "scroll_info" entry, or
                        // when the request is not wanted or already consumed.
                        if (scrollInfo != null && scrollInfo.shouldScroll && !scrollInfo.isConsumed) {
                            val targetSectionId = scrollInfo.sectionId
                            var targetIndex = -1

                            // Only "GST-TAG" and "SERVING-INFO" map to row types; any other id
                            // keeps targetIndex at -1. For example, with currentList [header, name
                            // row, ItemGstTagData, ...] and "GST-TAG", the loop stops at index 2
                            // and the list scrolls there.
                            if (targetSectionId == "GST-TAG") {
                                val iterator = fragment.mAdapter.currentList.iterator()
                                var index = 0

                                while (iterator.hasNext()) {
                                    val item = iterator.next()
                                    if (item is ItemGstTagData) {
                                        targetIndex = index
                                        break
                                    }
                                    ++index
                                }
                            } else if (targetSectionId == "SERVING-INFO") {
                                val iterator = fragment.mAdapter.currentList.iterator()
                                var index = 0

                                while (iterator.hasNext()) {
                                    val item = iterator.next()
                                    if (item is MoreInfoItem) {
                                        targetIndex = index
                                        break
                                    }
                                    ++index
                                }
                            }

                            if (targetIndex >= 0) {
                                fragment.binding?.rvEditCatalogue?.scrollToPosition(targetIndex)
                            }

                            // The request is marked consumed even when no matching row was found,
                            // so later emissions reading the same object skip the search.
                            scrollInfo.isConsumed = true
                        }
                    }
                }
            }

            else -> {
                val resource = value as Resource<MenuItemRVData?>

                fragment.binding?.loadingView?.visibility = if (resource.status === Resource.Status.LOADING) View.VISIBLE else View.GONE

                // LOADING and ERROR both refresh the affected row: an index of 0 or more updates
                // one row, a negative one redraws all, null does nothing.
                if (resource.status !== Resource.Status.SUCCESS) {
                    val itemPos = fragment.viewModel?.catalogueHelper?.countVariantsOf(resource.data)
                    if (itemPos != null) {
                        if (itemPos > -1) {
                            fragment.mAdapter.notifyItemChanged(itemPos)
                        } else {
                            fragment.mAdapter.notifyDataSetChanged()
                        }
                    }
                }

                when (resource.status) {
                    Resource.Status.LOADING -> Unit
                    Resource.Status.SUCCESS -> {
                        // The dialog appears only for actionType 2, only when no child fragment is
                        // tagged "ImageScoreBottomSheet" and only with an attached activity; its
                        // OK button gets a DismissOnResumeListener.
                        if (fragment.actionType == 2 &&
                            fragment.getChildFragmentManager().findFragmentByTag("ImageScoreBottomSheet") == null) {

                            val title = AppContextHolder.getString(R.string.photo_upload_success_title_msg)
                            val subTitle = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.photo_upload_success_subtitle_msg)
                            val context = fragment.getActivity()
                            if (context != null) {
                                val dialog = MaterialDialog(context, title, subTitle)
                                dialog.setIcon(AppContextHolder.getString(R.string.iconfont_tick_bold), AppContextHolder.getColor(R.color.sushi_white))
                                dialog.setBackgroundColor(AppContextHolder.getColor(R.color.sushi_green_500))
                                dialog.setPositiveButton(AppContextHolder.getString(R.string.okay), DismissOnResumeListener(fragment, dialog))
                                dialog.show()
                            }
                        }
                        // actionType 2 clears the unsaved-changes flag; every other action type
                        // sets it.
                        fragment.hasUnsavedChanges = if (fragment.actionType == 2) false else true
                        fragment.setSaveEnabled(true)
                    }
                    Resource.Status.ERROR -> {
                        val ctx = fragment.getContext()
                        if (ctx != null) {
                            // A null error message falls back to the generic something_went_wrong
                            // string.
                            showToast(R.color.sushi_merchant_grey_800, ctx, resource.message ?: AppContextHolder.mContext.getResources().getString(R.string.something_went_wrong))
                        }
                    }

                    else -> Unit
                }
            }
        }

    }
}
