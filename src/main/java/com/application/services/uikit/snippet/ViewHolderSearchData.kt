package com.application.services.uikit.snippet

/** The filter-tab row of a searchable list ([SwitchTabRVData]) under the name the menu's search step uses. */
typealias ViewHolderSearchData = SwitchTabRVData
