package com.zomato.ui.atomiclib.data.text

/**
 * The resolved icon an icon font view shows, known to callers under this name too.
 */
typealias ZIconData = IconTextData
