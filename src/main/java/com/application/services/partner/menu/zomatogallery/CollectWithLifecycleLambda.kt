/*
 * Collects a flow of gallery states into the given collector only while the owner's lifecycle is
 * at least the given state. Invoking suspends for as long as collection runs, and
 * flowWithLifecycle stops and restarts collection as the lifecycle drops below that state and
 * comes back.
 */
package com.application.services.partner.menu.zomatogallery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CollectWithLifecycleLambda (private val flow: Flow<ZomatoGalleryState>,
                                           private val lifecycleOwner: LifecycleOwner,
                                           private val lifecycleState: Lifecycle.State,
                                           private val collector: FlowCollector<ZomatoGalleryState>){

    suspend operator fun invoke(){
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, lifecycleState).collect(collector)
    }
}
