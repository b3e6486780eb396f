/*
 * Exposes TextConfig.buildStyledText as a function value that maps a TextConfig to its styled
 * text, which may be null.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.TextConfig

/**
 * Static value getter for TextConfig objects.
 */
object TextConfigValueGetter : Function1<TextConfig, CharSequence?> {
    override fun invoke(config: TextConfig): CharSequence? =
        config.buildStyledText()
}
