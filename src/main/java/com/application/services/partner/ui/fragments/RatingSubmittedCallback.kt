/*
 * After a rating is submitted, goes back and posts an empty "meeting_rating_submitted" result to
 * the parent fragment manager.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle

class RatingSubmittedCallback(val fragment: RateMeetingFragment) : () -> Unit {

    override fun invoke() {
        fragment.activity?.onBackPressed()
        fragment.parentFragmentManager.setFragmentResult("meeting_rating_submitted", Bundle())
    }
}
