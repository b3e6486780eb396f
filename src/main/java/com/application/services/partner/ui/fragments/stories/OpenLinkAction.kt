package com.application.services.partner.ui.fragments.stories

import android.content.Intent
import android.net.Uri

/**
 * Starts an ACTION_VIEW intent for the given uri through the fragment's context; skipped when
 * detached.
 */
class OpenLinkAction(private val fragment: SingleStoryFragment, private val uri: Uri?) : () -> Unit {

    override fun invoke() {
        fragment.context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
