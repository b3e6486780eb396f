package com.elsavo.app.profilev2

import com.elsavo.app.hpuikit.utilities.HPMap

/** A navigation request of the profile flow; the redirection sits under [ARG_NAVIGATION_PATH]. */
class HpNavigation(val map: HPMap) {
    companion object {
        const val ARG_NAVIGATION_PATH = "navigation_path"
    }
}
