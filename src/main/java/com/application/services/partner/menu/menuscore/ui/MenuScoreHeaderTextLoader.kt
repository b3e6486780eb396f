/*
 * The view model builds the collapsed title and subtitle from the header card data, and the loader
 * binds each one to its view in turn.
 */
package com.application.services.partner.menu.menuscore.ui

import com.application.services.partner.menu.menuscore.ui.model.MenuScoreHeaderCardData
import com.application.services.uikit.utils.bindTextView

class MenuScoreHeaderTextLoader(
    private val fragment: MenuScoreDetailsFragment,
    private val cardData: MenuScoreHeaderCardData
) {

    suspend fun load() {
        // The title is bound before the subtitle is built. A null binding or view skips only that
        // text.
        fragment.binding?.collapsedTitle?.let {
            it.bindTextView(fragment.viewModel.buildTitleText(cardData.title))
        }

        fragment.binding?.collapsedSubtitle?.let {
            it.bindTextView(fragment.viewModel.buildSubtitleText(cardData.subTitle))
        }
    }
}
