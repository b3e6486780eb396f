/*
 * Declares one method that hands a CompletelyVisiblePayload to an implementer for its children.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload

interface CompletelyVisiblePayloadReceiver {
    fun setCompletelyVisiblePayloadForChildren(payload: CompletelyVisiblePayload)
}
