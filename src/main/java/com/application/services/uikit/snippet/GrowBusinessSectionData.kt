package com.application.services.uikit.snippet

/**
 * The "grow your business" section of the owner hub home: a title over a vertical list of
 * sub-section rows (and the dividers between them), which [ExpandableTitleVR] shows always open.
 */
typealias GrowBusinessSectionData = ExpandableTitleData
