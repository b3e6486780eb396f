package com.zomato.android.zcommons.baseClasses

/** Kind of UI that a screen event or a started flow comes from. */
enum class FlowStarter {
    ACTIVITY,
    FRAGMENT,
    DEEPLINK
}
