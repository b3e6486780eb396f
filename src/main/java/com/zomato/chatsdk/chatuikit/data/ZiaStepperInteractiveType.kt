package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/**
 * Option shown with a stepper. count and maxCount set up the stepper; after a tap the type is
 * replaced by one holding only the tap's actionType and the updatedCount.
 */
data class ZiaStepperInteractiveType(
    val type: String = "stepper",
    val count: Int? = null,
    val maxCount: Int? = null,
    val actionType: ActionType? = null,
    val updatedCount: Int? = null,
) : ZiaInteractiveChildType(type), Serializable {

    /**
     * What the last stepper tap did: a step up, a step down, or a step up refused at the maximum.
     */
    enum class ActionType {
        INCREMENT,
        DECREMENT,
        FAIL
    }
}
