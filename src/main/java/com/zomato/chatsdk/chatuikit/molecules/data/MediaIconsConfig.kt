/*
 * Holds an optional list of allowed media type strings, null by default.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import java.io.Serializable

data class MediaIconsConfig(val allowedMediaTypes: List<String>? = null) : Serializable
