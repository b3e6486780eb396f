/*
 * Holds an optional text and an optional gradient together with a required id string.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2

class TextWithGradient(val text: TextData2? = null, val gradient: GradientColorData? = null, val id: String)
