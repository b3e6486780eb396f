package com.zomato.ui.lib.data.map

import java.io.Serializable

/**
 * Map shown on a restaurant card or with a location; carried along with its owner, nothing reads
 * its contents yet.
 */
class MapData : Serializable
