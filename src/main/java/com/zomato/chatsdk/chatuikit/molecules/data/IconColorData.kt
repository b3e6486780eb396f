/*
 * Pairs an optional icon resource id with optional background and border colours.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

class IconColorData (val iconResId: Int?, val backgroundColor: ColorData?, val borderColor: ColorData?): Serializable{}
