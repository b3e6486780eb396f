/*
 * Click handler that receives two views, ignores both and calls the fragment's handleOptionClick
 * with null.
 */
package com.application.services.partner.ui.fragments

import android.view.View

internal class MoreFragmentClickListener(private val fragment: MoreFragment): Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.handleOptionClick(null)
    }
}
