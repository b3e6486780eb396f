package com.elsavo.app.hpuikit.utilities

/** The kit's view helpers under the name the screens call them by. */
typealias HPViewUtils = ViewUtils2
