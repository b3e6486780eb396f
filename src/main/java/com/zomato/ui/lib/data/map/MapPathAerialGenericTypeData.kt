package com.zomato.ui.lib.data.map

import java.io.Serializable

/**
 * Aerial path drawn between map markers, read by Gson through MapPathAerialTypeToken; nothing reads
 * its contents yet.
 */
class MapPathAerialGenericTypeData : Serializable
