/*
 * Reveals the story's center-title holder and the fragment's action button, passing each to the
 * fragment's animateIn with 500L.
 */
package com.application.services.partner.ui.fragments.stories

import android.view.View
import com.application.services.partner.databinding.ToggleTextBinding

class ShowStoryContentAction(private val binding: ToggleTextBinding, private val fragment: SingleStoryFragment) :
    () -> Unit {
    override fun invoke() {
        binding.apply {
            (extraHolder as com.application.services.uikit.databinding.CenterTitleBinding).root.apply {
                visibility = View.VISIBLE
                fragment.animateIn(this, 500L)
            }
        }

        fragment.binding?.actionButton?.apply {
            // The button is VISIBLE only when pageData has a bottom button whose text is neither
            // null nor blank, otherwise GONE. animateIn below runs in both cases, and also when
            // binding is null.
            visibility = if (fragment.pageData?.bottomButton != null &&
                (fragment.pageData?.bottomButton?.text.isNullOrBlank().not())
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        fragment.animateIn(fragment.binding?.actionButton, 500L)
    }
}
