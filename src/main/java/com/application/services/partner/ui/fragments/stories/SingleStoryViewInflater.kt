/*
 * Inflates the type-7 overlay from the fragment's view stub when a non-null state arrives. It
 * stores the new binding on the fragment, binds images, texts and the center title's size config
 * from the state, then calls revealStoryContent. A null state, a missing binding or an already
 * inflated stub makes it return with no changes.
 */
package com.application.services.partner.ui.fragments.stories

import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.databinding.ToggleTextBinding
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView

class SingleStoryViewInflater(private val fragment: SingleStoryFragment) : Function1<StoryType7UiState?, Unit> {

    override fun invoke(uiState: StoryType7UiState?) {
        if (uiState == null) return

        // A ViewStub loses its parent once inflated, so inflation happens at most once and later
        // states are dropped here.
        val stubView = fragment.binding?.stubView?.takeIf { it.parent != null }?.inflate() ?: return
        // Bind the views
        val inflatedBinding = ToggleTextBinding.bind(stubView)
        fragment.overlayBinding = inflatedBinding

        bindImageView(inflatedBinding.topImage, uiState.topImage)

        fragment.overlayBinding?.let { overlay ->
            bindTextView(overlay.labelText, uiState.title)

            overlay.extraHolder.run {
                // Center title
                bindTextView(centerTitle, uiState.dataContainer?.centerTitle)
                centerTitle.typeface = ResourcesCompat.getFont(fragment.requireContext(), R.font.bungee)
                // Center subtitle
                bindTextView(centerSubtitle, uiState.dataContainer?.centerSubtitle)
            }

            // Bottom image
            overlay.dividerView.setImageData(uiState.bottomImage)

            // Override the center title's bottom padding before its size config is applied
            uiState.dataContainer?.centerTitle?.layoutConfig?.apply {
                // This writes into the state's own layout config, so the changed padding stays in
                // that state object.
                paddingBottom = R.dimen.negative_nano_minwidth
            }

            overlay.extraHolder.centerTitle.applySizeConfig(uiState.dataContainer?.centerTitle?.layoutConfig)
        }

        // This is called only after every binding above has run, and only when the stub was
        // inflated on this call.
        SingleStoryFragment.revealStoryContent(fragment.overlayBinding, fragment)
    }
}
