/*
 * Click callback for the floating action button. It ignores both views it receives and sends the
 * captured fabData's clickAction to the fragment's view model.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.view.View
import com.application.services.uikit.customviews.zmfab.FabData

internal class FabClickHandler(
    private val fragment: LeadListResDrivesFragment,
    private val fabData: FabData
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        fragment.viewModel.clickProcessor(fabData.clickAction)
    }
}
