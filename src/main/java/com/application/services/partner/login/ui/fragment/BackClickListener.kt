/*
 * Routes a view click to the host activity's back press, and does nothing when the fragment has no
 * activity.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View

class BackClickListener(private val fragment: LinkEmailVerifyFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.activity?.onBackPressed()
    }
}
