/*
 * One Observer type serves several screens: kind picks which fragment class it drives and how the
 * observed value is cast. Kinds 0 to 4 map to a meat type sheet, a category picker, a photo upload
 * screen, an image score sheet and a variant stock screen, and any other kind means an inventory
 * screen. Every branch casts both the fragment and the value without checks, so the kind must
 * match the fragment and the LiveData it observes, or a ClassCastException is thrown. Resource
 * statuses drive adapter lists, progress bars, buttons, toasts and view model calls.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.ui.viewholder.ProgressBarHelper
import com.application.services.partner.menu.home.network.model.ItemStockUpdateData
import com.application.services.partner.menu.home.ui.fragment.ImageScoreBottomSheet
import com.application.services.partner.menu.home.ui.fragment.ManageVariantsStockFragment
import com.application.services.partner.menu.home.ui.fragment.inventory.InventoryViewFragment
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showToast

class MenuFragmentObserver(
    val fragment: Fragment,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = this.fragment as MenuMeatTypeSelectionBottomSheet
                // A null value goes straight to submitList, which clears the adapter's list.
                val items = value as List<com.application.services.uikit.utils.recyclerview.data.list.ListItem?>?
                fragment.mAdapter.submitList(items)
            }
            1 -> {
                val fragment = this.fragment as PickCategoryFragment
                val resource = value as Resource<List<com.application.services.uikit.utils.recyclerview.data.list.ListItem>>
                // Only SUCCESS with non-null data refreshes the list and the continue button;
                // LOADING and ERROR leave the screen as it is.
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        resource.data?.let {
                            fragment.adapter?.submitList(it)
                            fragment.updateContinueButton()
                        }
                    }
                    else -> {
                        /* No-op */
                    }
                }
            }
            2 -> {
                val fragment = this.fragment as UploadMenuPhotoFragment
                val active = value as Boolean?
                if (active == true) {
                    // The pair (true, null) is posted to toggleEvent before the success snackbar
                    // is shown.
                    fragment.getMenuViewModel()?.toggleEvent?.postValue(true to null)
                    AppContextHolder.mContext.resources.getString(R.string.menu_save_success).let {
                        fragment.showSuccessSnackbar(it, true)
                    }
                }
            }
            3 -> {
                val fragment = this.fragment as ImageScoreBottomSheet
                val resource = value as Resource<*>?
                when {
                    // resource.data is read as an Int progress, and null data shows 0.
                    resource?.status == Resource.Status.LOADING -> {
                        fragment.binding?.progressBar?.visibility = View.VISIBLE
                        // From API 24 the helper sets the progress, while older versions set the
                        // progress property directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            fragment.binding?.progressBar?.let { progressBar ->
                                ProgressBarHelper.setProgress(progressBar, resource.data as Int? ?: 0)
                            }
                        } else {
                            fragment.binding?.progressBar?.progress = resource.data as Int? ?: 0
                        }
                    }
                    // On error the sheet closes and the listener still gets onScoreConfirmed with
                    // the source tag, so the caller goes on as after a confirm; the toast appears
                    // only if the fragment still has a context.
                    resource?.status == Resource.Status.ERROR -> {
                        fragment.binding?.progressBar?.visibility = View.GONE
                        fragment.dismiss()
                        fragment.listener?.onScoreConfirmed(fragment.sourceTag)
                        fragment.context?.apply {
                            AppContextHolder.mContext.resources.getString(
                                com.application.services.partner.R.string.something_went_wrong
                            ).let {
                                showToast(com.application.services.partner.R.color.sushi_merchant_grey_800, this, it)
                            }
                        }
                    }
                    else -> {
                        // Any other status, a null resource included, resets the upload state and
                        // hides the progress bar and footer.
                        fragment.resetUploadState()
                        fragment.binding?.progressBar?.visibility = View.GONE
                        fragment.binding?.footerText?.visibility = View.GONE
                    }
                }
            }
            4 -> {
                val fragment = this.fragment as ManageVariantsStockFragment
                val isEnabled = value as Boolean?
                (fragment.binding?.primaryButton as ZButton?)?.isEnabled = isEnabled!!
            }
            else -> {
                // Every kind outside 0 to 4 reaches this branch.
                val fragment = this.fragment as InventoryViewFragment
                val resource = value as Resource<*>
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        fragment.binding?.loadingView?.visibility = View.VISIBLE
                    }
                    // Success with data reloads out-of-stock inventory as a refresh, using
                    // "DELIVERY_TAKEAWAY" when the shared view model or its order type name is
                    // null.
                    Resource.Status.SUCCESS -> {
                        (resource.data as ItemStockUpdateData?)?.let { updateData ->
                            fragment.inventoryViewModel
                                .loadInventory(
                                    isRefresh = true,
                                    isOos = true,
                                    menuOrderType = fragment.menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY"
                                )
                            fragment.context?.let {
                                // The toast text comes from formatting the pair of entityType and
                                // inStock.
                                fragment.inventoryViewModel
                                    .useCases.format(updateData.entityType to updateData.inStock)
                                    .let { message -> showShortToast(it, message) }
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        fragment.binding?.loadingView?.visibility = View.GONE
                        (resource.data as ItemStockUpdateData?)?.let { updateData ->
                            fragment.inventoryViewModel
                                .postScrollToItem(updateData.itemPosition, updateData.parentEntityId)
                        } ?: run {
                            // Without data, an AdapterNotifyRunnable is posted to the content
                            // view, so it runs later on that view's message queue instead of
                            // during this callback.
                            fragment.binding?.contentView?.post(
                                AdapterNotifyRunnable(fragment, 5)
                            )
                        }
                        fragment.context?.let {
                            // The resource's own message is shown when present, otherwise a
                            // generic error string.
                            showShortToast(
                                it,
                                resource.message ?: AppContextHolder.mContext.resources.getString(
                                    com.application.services.partner.R.string.something_went_wrong
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
