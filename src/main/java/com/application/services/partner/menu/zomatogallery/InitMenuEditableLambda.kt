/*
 * Callback that ignores the action code it is given, copies whether the menu is editable from the
 * fragment arguments into the view model, and launches a gallery reload in the view model's scope.
 */
package com.application.services.partner.menu.zomatogallery

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class InitMenuEditableLambda (private val fragment: ZomatoGalleryFragment):

    Function1<Int, Unit>{

    override fun invoke(action: Int) {
        fragment.viewModel.let {
            it.selectionEnabled = fragment.arguments?.getBoolean("arg_is_menu_editable") == true
            it.viewModelScope.launch { it.getZomatoGallery() }
        }
    }

}
