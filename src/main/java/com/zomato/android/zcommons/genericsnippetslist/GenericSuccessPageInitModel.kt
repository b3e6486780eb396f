/*
 * Serializable payload that the success page reads from the "init_model" extra. It holds a
 * background image, UI configs for the start and end stages, and the action run on completion.
 */
package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.GenericSuccessPageUIConfig
import java.io.Serializable

class GenericSuccessPageInitModel(
    val bgImage: ImageData2? = null,
    val startUIConfig: GenericSuccessPageUIConfig? = null,
    val endUIConfig: GenericSuccessPageUIConfig? = null,
    val successAction: ActionItemData? = null
): BaseTrackingData(), Serializable
