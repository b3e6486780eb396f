/*
 * Sets EventStore.searchVisible true only when the selected stream mode is Live.
 */
package com.zeus.domain

import com.zeus.data.StreamMode

object LiveModeSetter : (StreamMode) -> Unit {
    override fun invoke(mode: StreamMode) {
        EventStore.searchVisible.value = mode == StreamMode.Live
    }
}
