/*
 * Handles timing update results for the edit timings screen: the progress layout is visible only
 * while loading, errors surface as a toast, and a success payload is relayed to the shared menu
 * view model before a snackbar confirms it. A null resource is ignored entirely. The success
 * payload is a triple of an action code, a string and the timing rows.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.home.ui.model.MenuTimingsRVData
import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class EditTimingsResultHandler(private val fragment: EditTimingsFragment) :
    Function1<Resource<*>?, Unit> {
    override fun invoke(resource: Resource<*>?) {
        if (resource != null) {
            val data = resource.data
            val progressLayout = fragment.binding?.progressLayout
            val status: Resource.Status = resource.status
            progressLayout?.visibility =
                if (status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            when (status) {
                Resource.Status.ERROR -> {
                    fragment.context?.showShortToast(resource.message.toString())
                }
                Resource.Status.SUCCESS -> {
                    if (data != null) {
                        // Unchecked cast; the first element is read as a Number below, so any
                        // numeric type works for the action code.
                        val arrayListTriple = data as Triple<*, String, List<MenuTimingsRVData>>
                        MenuSharedViewModel.getInstance(fragment.activity)
                            ?.timingsLiveData
                            ?.postValue(
                                Pair(
                                    arrayListTriple.second,
                                    arrayListTriple.third
                                )
                            )
                        // Action code -1 means the category timings were updated; any other value
                        // is treated as a slot deletion, which also redraws the adapter.
                        val actionType =
                            (arrayListTriple.first as Number).toInt()
                        // The second argument is true only for the -1 case, so the two outcomes
                        // can be shown differently.
                        fragment.showSuccessSnackbar(
                            if (actionType == -1) AppContextHolder.mContext.resources.getString(R.string.category_timings_updated) else {
                                fragment.adapter?.notifyDataSetChanged()
                                AppContextHolder.mContext.resources.getString(R.string.time_slot_deleted_successfully)
                            }, actionType == -1
                        )
                    }
                }
                else -> Unit
            }
        }
    }
}
