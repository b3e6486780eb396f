/*
 * Builds a long Snackbar on the activity's content view, clears its default background and
 * padding, and inserts a SnackBarView filled with the given data, with the fragment handling that
 * view's interactions. It then sets side margins and a bottom margin from dimension resources and
 * shows it. Null data, a context that is not an Activity, or a finishing or destroyed activity
 * means nothing is shown.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.google.android.material.snackbar.Snackbar
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData
import com.zomato.ui.lib.utils.SnackBarView
import kotlin.jvm.internal.Lambda

internal class SnackBarShower(private val fragment: GenericListingFragment) : Lambda<Unit>(1), Function1<ZSnackBarData?, Unit> {
    override fun invoke(data: ZSnackBarData?) {
        val listingFragment = fragment
        if (data == null) {
            return
        }
        val context = listingFragment.context
        val activityShowSnackBar: Activity? = context as? Activity
        val coordinatorLayout: View? = activityShowSnackBar?.findViewById(android.R.id.content)
        // The message is empty; the visible content comes from the custom view inserted below.
        val snackBar = coordinatorLayout?.let { Snackbar.make(it, "", Snackbar.LENGTH_LONG) }
        val snackbarView = context?.let { SnackBarView(context = it, interaction = listingFragment) }
        snackbarView?.setData(data)
        val baseTransientBottomBar = snackBar?.view
        baseTransientBottomBar?.background = null
        // Replace the default snackbar content with the custom view
        val viewGroup = (snackBar?.view as? ViewGroup)
        viewGroup?.setPadding(0, 0, 0, 0)
        // Index 0 places the custom view ahead of the Snackbar's own children.
        viewGroup?.addView(snackbarView, 0)
        val params = (snackBar?.view?.layoutParams as? ViewGroup.MarginLayoutParams)
        val margin: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val activity: Activity? = (context as? Activity)
        // This check comes after the views are built, so on a finishing activity that work is done
        // but nothing is shown.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        params?.setMargins(
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
            0,
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
            margin
        )
        snackBar?.view?.layoutParams = params
        snackBar?.show()
    }

}
