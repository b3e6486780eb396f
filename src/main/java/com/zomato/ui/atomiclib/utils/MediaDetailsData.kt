package com.zomato.ui.atomiclib.utils

import java.io.Serializable

/**
 * Details of the media a header shows; the header data only carries it along.
 */
class MediaDetailsData : Serializable
