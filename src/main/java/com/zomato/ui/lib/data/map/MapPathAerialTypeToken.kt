/*
 * Gives Gson a runtime Type for MapPathAerialGenericTypeData through a TypeToken subclass.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.reflect.TypeToken

class MapPathAerialTypeToken : TypeToken<MapPathAerialGenericTypeData>()
