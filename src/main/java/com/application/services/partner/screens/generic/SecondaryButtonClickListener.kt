/*
 * Click callback that sends the secondary button's action from the view model's current state to
 * the fragment's interaction handler.
 */
package com.application.services.partner.screens.generic

import android.view.View

internal class SecondaryButtonClickListener(private val fragment: GenericSnippetFragment) : (View, View) -> Unit {
    override fun invoke(view1: View, view2: View) {
        fragment.interactions.handleClick(fragment.viewModel.readOnlyState.value.secondaryButton?.clickAction)
    }
}
