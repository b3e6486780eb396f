package com.application.services.uikit.snippet

/**
 * The tab strip row under the name that the menu screens use; it is SwitchTabRVData (BindingContext.kt).
 */
typealias BindingContext = SwitchTabRVData
