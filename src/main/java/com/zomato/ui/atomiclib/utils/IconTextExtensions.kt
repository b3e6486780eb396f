package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.text.IconTextData

/**
 * Binds [data] (glyph, colour, size) to this icon view, as ViewUtils2.setIconText does; a null
 * view is a no-op there. Used by the chat media previews (LocalImageItemVR's file icon).
 */
fun ZIconFontTextView?.setIconText(data: IconTextData?) = ViewUtils2.setIconText(this, data)
