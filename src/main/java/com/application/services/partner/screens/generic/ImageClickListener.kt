/*
 * Click callback that sends the collapsing toolbar image's action from the view model's current
 * state to the fragment's click handling.
 */
package com.application.services.partner.screens.generic

import android.view.View

internal class ImageClickListener(private val fragment: GenericSnippetFragment) : (View, View) -> Unit {
    override fun invoke(view1: View, view2: View) {
        fragment.interactions.handleClick(fragment.viewModel.readOnlyState.value.collapsingToolbarImage?.clickAction)
    }
}
