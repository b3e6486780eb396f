/*
 * Holds one optional float overlap offset.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import java.io.Serializable

/**
 * Null means no offset was given.
 */
data class OverlapConfig(
    @JvmField val overlapOffset: Float? = null
) : Serializable
