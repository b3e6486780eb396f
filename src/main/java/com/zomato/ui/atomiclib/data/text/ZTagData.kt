package com.zomato.ui.atomiclib.data.text

/**
 * The resolved tag a ZTag shows, known to callers under this name too.
 */
typealias ZTagData = TextLayoutData
