package com.library.zomato.ordering.home.data

import java.io.Serializable

/**
 * The "expanded_data" of a media overlay: how it looks while expanded. The overlay only carries
 * it; nothing reads its fields.
 */
class MediaOverlayExpandedData : Serializable
