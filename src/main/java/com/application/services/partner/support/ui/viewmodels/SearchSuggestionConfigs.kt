package com.application.services.partner.support.ui.viewmodels

import com.application.services.uikit.utils.LayoutConfigData

/** A place suggestion row's spacing: the search sheet's row spacing (its current-location row's). */
val SearchSuggestionTitleConfig: (LayoutConfigData) -> Unit = SpacingLayoutInitializer

/** A place suggestion icon's spacing: a macro end margin before the row's text. */
val SearchSuggestionIconConfig: (LayoutConfigData) -> Unit = MacroSpacingConfigurator
