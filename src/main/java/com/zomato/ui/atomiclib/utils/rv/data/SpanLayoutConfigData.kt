/*
 * Serializable pair of an optional layout type string and optional section count.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

data class SpanLayoutConfigData(val layoutType:String?=null,val sectionCount:Int?=null):Serializable
