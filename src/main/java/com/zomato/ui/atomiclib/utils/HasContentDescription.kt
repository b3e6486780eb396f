package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData

/**
 * Null leaves the view without a content description.
 */
interface HasContentDescription {
    val contentDescription: AccessibilityVoiceOverData?
}
