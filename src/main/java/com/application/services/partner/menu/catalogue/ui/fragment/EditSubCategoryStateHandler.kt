/*
 * Updates the sub category screen for each state of the save request: the footer view is visible
 * only while loading, success signals the home view model and shows a confirmation snackbar, and
 * errors show the message as a toast.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.data.Resource
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import kotlin.jvm.internal.Lambda

/**
 * Handles the result of saving the sub category names.
 */
class EditSubCategoryStateHandler(val fragment: EditSubCategoryFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val resource = value as Resource<Boolean?>


        // The footer is cast to FrameLayout, and its visibility is left alone when the binding or
        // the footer is null.
        val footerView = fragment.binding?.footerView as FrameLayout?
        if (footerView != null) {
            footerView.setVisibility(if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE)
        }


        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val homeViewModel = fragment.homeViewModel
                if (homeViewModel != null) {
                    // setValue delivers the pair synchronously to active observers of toggleEvent
                    // and must run on the main thread; nothing is sent when homeViewModel is null.
                    homeViewModel.toggleEvent.setValue(Pair(true, null))
                }
                val msg = AppContextHolder.mContext.getResources().getString(R.string.sub_category_name_updated_successfully)
                fragment.showSuccessSnackbar(msg, true)
            }

            Resource.Status.ERROR -> {
                val context = fragment.getContext()
                if (context != null) {
                    context.showShortToast(resource.message.toString())
                }
            }

            else -> Unit
        }
    }
}
