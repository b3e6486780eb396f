package com.application.services.uikit.snippet

/** The horizontal list renderer under the name the screens build it by (HorizontalItemsVR(renderers)). */
typealias HorizontalItemsVR = ActionListVR
