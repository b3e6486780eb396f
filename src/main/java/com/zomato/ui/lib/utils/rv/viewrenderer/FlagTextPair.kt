/*
 * Holds a nullable flag and nullable text together as one serializable value.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import java.io.Serializable

class FlagTextPair (val flag: Boolean?, val text: String?) : Serializable
