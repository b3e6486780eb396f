/*
 * Listens to the welcome screen's debug menu list. Change events are ignored, and a click may push
 * DebugFragment onto the PhoneLoginActivity's back stack.
 */
package com.application.services.partner.login.ui.fragment

import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.ui.fragments.DebugFragment
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class DebugMenuItemListener(
    private val fragment: LoginWelcomeFragment,
) : ItemActionListener {
    override fun onItemChanged(item: ListItem?, position: Int, changeType: String?) = Unit

    /**
     * The position and item are not used, so every item in the list leads to the same action. A
     * host that is not a PhoneLoginActivity makes the click do nothing.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        // The debug screen is only opened in internal builds.
        if ("prod".equals("internal", ignoreCase = true)) {
            ((fragment.activity as? PhoneLoginActivity)?.showFragment(
                DebugFragment(),
                true,
            ))
        }
    }
}
