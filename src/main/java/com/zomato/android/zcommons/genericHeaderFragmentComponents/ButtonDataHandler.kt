/*
 * Shows a single bottom button for the given ButtonData and hides the multi-button container. It
 * then sets the recycler view's bottom padding to size_100 if the button ended up visible,
 * otherwise to zero. Null data changes nothing.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.setPaddingDimens

class ButtonDataHandler(private val fragment: HomeListGenericHeaderFragment) :
    (ButtonData?) -> Unit {
    override fun invoke(it: ButtonData?) {
        it?.let {
            fragment.run {
                var bottomPadding = R.dimen.dimen_0
                bottomButton?.run {
                    updateVisibility(it, R.dimen.dimen_0)
                }
                binding5?.container?.visibility = View.GONE
                if (bottomButton?.visibility == View.VISIBLE) {
                    bottomPadding = R.dimen.size_100
                }
                recyclerView.setPaddingDimens(bottom = bottomPadding)
            }
        }
    }
}
