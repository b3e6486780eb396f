package com.elsavo.app.v2.widgets.hpfiltercapsule

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

/**
 * Builds the empty filter capsule view; binding the config happens later in bind.
 */
class HPFilterCapsuleFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View = HPFilterCapsuleView(context)
}
