/*
 * Click listener that routes every tap to the view model's handleSimilarView.
 */
package com.elsavo.app.v2.productdetails

import android.view.View

class ViewModelClickHandler(val fragment: HPProductDetailsFragment) :
    (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.handleSimilarView()
    }
}
