package com.zomato.android.zcommons.tabbed.home.base

import android.os.Bundle
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.baseinterface.HeaderHostInterface

/**
 * Base of the commons kit screens: it carries the commons tag the screen was started with (the
 * "KeyCommonsTag" extra), which fragments and view models use to find their click action handler.
 */
open class BaseAppCompactActivity : BaseActivity() {

    var commonsTag: String? = null

    /**
     * The commons tag, read by the screens as their current tag; empty when none was passed.
     */
    val currentTag: String
        get() = commonsTag.orEmpty()

    /** Set back to true when the aerobar is removed, so its next appearance is tracked again. */
    @JvmField
    var shouldTrackAeroBarShown: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        commonsTag = intent?.getStringExtra(KEY_COMMONS_TAG)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Subclasses create their view models in onCreate, so the host is asked only now.
        commonsTag?.let { (this as? HeaderHostInterface)?.getBottomSheetHost()?.setCommonsTag(it) }
    }

    companion object {
        const val KEY_COMMONS_TAG = "KeyCommonsTag"
    }
}
