/*
 * Two-View click handler that ignores both Views and calls the fragment's onCalculateLaterClicked.
 */
package com.application.services.partner.menu.menuscore.ui

import android.view.View

class MenuScoreIntroDismissClick(val fragment: MenuScoreIntroFragment) :
    (View, View) -> Unit {
    override fun invoke(view: View, it: View) {
        fragment.onCalculateLaterClicked()
    }
}
