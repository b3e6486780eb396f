package com.library.zomato.ordering.home.data

import java.io.Serializable

/**
 * The "collapsed_data" of a media overlay: how it looks while collapsed. The overlay only
 * carries it; nothing reads its fields.
 */
class CollapsedData : Serializable
