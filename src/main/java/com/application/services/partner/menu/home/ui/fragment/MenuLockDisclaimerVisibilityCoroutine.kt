/*
 * Shows the menu-lock disclaimer in the fragment's count text view and can make that view open a
 * dialog. The suspend run method reads the disclaimer's message and title and hides the view when
 * both are empty. Otherwise it binds the loaded disclaimer text and shows the view. The dialog
 * helper is reached only through the click listener.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showAlertDialog
import kotlinx.coroutines.launch

class MenuLockDisclaimerVisibilityCoroutine(private val fragment: RestaurantMenuFragment) {
    suspend fun run() {
        val countText = with(fragment) { binding.countText }
        // This value holds the disclaimer's message despite its name, and the next one holds its
        // title. Null becomes empty text in both.
        val disclaimerTitle = with(fragment) { ListUtils.nullToEmpty(menuItemInfoViewModel?.menuLockDisclaimer?.message) }
        val countTextData = with(fragment) { ListUtils.nullToEmpty(menuItemInfoViewModel?.menuLockDisclaimer?.title?.value) }
        val isVisible = !(disclaimerTitle.isEmpty() && countTextData.isEmpty())
        if (!isVisible) {
            countText.visibility = View.GONE
            return
        }
        val title = with(fragment) { menuItemInfoViewModel?.loadDisclaimer() }
        countText.bindTextView(title)
        // The view opens the dialog only outside alcobev mode and only when there is a message. A
        // title alone adds no click action.
        if (!AppPreferences.isAlcobev() && disclaimerTitle.isNotEmpty()) {
            countText.setOnDebouncedClickListener {
                // Launched in the view lifecycle scope, so it is cancelled when the fragment's
                // view is destroyed.
                with(fragment) { viewLifecycleOwner.lifecycleScope.launch { showDisclaimerDialog(disclaimerTitle) } }
            }
        }
        countText.visibility = if (!isVisible) View.GONE else View.VISIBLE
    }

    // Shows the disclaimer message in an alert dialog with a warning icon and an "Okay" button
    private fun showDisclaimerDialog(message: String) {
        val icon = AppContextHolder.getString(R.string.iconfont_exclamation_circle)
        val iconBgSize = AppContextHolder.getDimensionPixelSize(R.dimen.dialog_icon_bg_size)
        val iconColor = AppContextHolder.getColor(R.color.sushi_red_500)
        val iconBgColor = AppContextHolder.getColor(R.color.sushi_white)
        val handler = Handler()
        val okayText = AppContextHolder.getString(R.string.okay)
        showAlertDialog(
            fragment, "", false, handler, message, null, icon, iconColor, iconBgColor, false, null,
            okayText, iconBgSize, null, null, null, null
        )
    }
}
