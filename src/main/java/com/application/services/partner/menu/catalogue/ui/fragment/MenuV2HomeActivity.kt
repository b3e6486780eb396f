package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.ui.activities.BaseActivity

/**
 * The menu's home host. Its action bar shows where in the menu the user is (the category
 * hierarchy, as the subtitle); an editor opened over the menu hides it.
 */
class MenuV2HomeActivity : BaseActivity() {

    override fun getContainerId(): Int = android.R.id.content

    /** Clears the hierarchy shown under the title. */
    fun hideHierarchy() {
        supportActionBar?.subtitle = null
    }
}
