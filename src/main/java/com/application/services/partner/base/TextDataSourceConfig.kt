package com.application.services.partner.base

import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.uikit.utils.TextData
import java.util.Collections
import java.util.WeakHashMap

/**
 * The server text config a curated [TextData] was built from (the custom offer preview's card
 * texts keep theirs). Held weakly beside the text, since TextData has no slot for it: an entry
 * goes with its text (equal texts share one).
 */
private val sourceConfigs: MutableMap<TextData, TextConfig?> =
    Collections.synchronizedMap(WeakHashMap())

var TextData.sourceConfig: TextConfig?
    get() = sourceConfigs[this]
    set(value) {
        if (value == null) sourceConfigs.remove(this) else sourceConfigs[this] = value
    }
