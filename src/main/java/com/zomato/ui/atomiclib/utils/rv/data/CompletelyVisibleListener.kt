/*
 * Serializable callback interface that receives a CompletelyVisiblePayload with a visibility flag.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

interface CompletelyVisibleListener : Serializable {
    fun onCompletelyVisible(payload: CompletelyVisiblePayload)
}
