/*
 * Two-view click callback that pops the fragment's parent back stack and ignores both views.
 */
package com.application.services.partner.screens.generic

import android.view.View

internal  class BackClickListener(private val fragment: GenericSnippetFragment) : (View, View) -> (Unit) {
    override fun invoke(view1: View, view2: View) {
        fragment.parentFragmentManager.popBackStack()
    }
}
