package com.zomato.android.zcommons.utils

/**
 * The button of a toast opened by a click action with only a context: handled as on an activity
 * (the same arguments, the activity being null).
 */
typealias ImageTextType35ClickHandler = CollectWithLifecycle
