/*
 * Sets each NPSFragment that attaches through the watched fragment manager to report its dismissal
 * to the owning ShareFeedbackFragment; other fragments are ignored.
 */
package com.application.services.partner.ui.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class ShareFeedbackAttachListener(private val owner: ShareFeedbackFragment) : FragmentOnAttachListener {

  override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
      val n = fragment
      if (n is NPSFragment) {
          n.dismissListener = owner
      }
  }
}
