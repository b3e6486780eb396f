/*
 * Receives the learning centre category list. A non-null list, even an empty one, is submitted to
 * the fragment's adapter and the fragment's root view is made visible. A null list counts as a
 * failure and shows a short error toast, but only while the fragment still has a context.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import kotlin.jvm.internal.Lambda

class LearningCentreListCallback(val fragment: LearningCentreFragment) :
    Function1<List<LearningCentreCategoryWithContent>?, Unit>,
    Lambda<Unit>(1) {
    override fun invoke(list: List<LearningCentreCategoryWithContent>?) {
        if (list != null) {
            fragment.adapter?.submitList(list)
            fragment.binding?.root?.visibility = View.VISIBLE
        } else fragment.context?.let {
            showShortToast(it, AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
        }
    }
}
