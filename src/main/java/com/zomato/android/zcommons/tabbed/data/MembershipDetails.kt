/*
 * Serializable wrapper whose one field, redData, Gson fills from the "red" key, or leaves null
 * when that key is absent.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MembershipDetails(@Expose @SerializedName("red") val redData: RedData? = null) : Serializable
