package com.elsavo.app.profilev2

/** Where a screen of the profile flow sends an outcome (see HPProfileNameFragment.dispatchToTarget). */
object TargetDispatcher {
    enum class TargetName {
        ERROR,
        LOADING,
        RESULT
    }
}
