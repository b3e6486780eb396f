package com.application.services.partner.ui.activities

import androidx.work.WorkInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets up the UI once the observed work has finished, timed out or is enqueued,
 * then cancels the fallback job.
 */
internal class WorkInfoCollector(
    private val ref: Ref.BooleanRef,
    private val initializeUiSetup: suspend () -> Unit,
    private val job: Job
) : FlowCollector<WorkInfo> {
    override suspend fun emit(value: WorkInfo): Unit {
        val isFinished = value.state.isFinished
        val isTimeout = value.outputData.getString("result_type") == "timeout"
        // Running, blocked and similar states are ignored; ENQUEUED also triggers setup so a
        // queued work item does not hold the screen back.
        if (!(isFinished || isTimeout) && value.state != WorkInfo.State.ENQUEUED) {
            return
        }
        // Setup may already have run from the timeout job or an earlier emission.
        if (!ref.element) {
            initializeUiSetup()
        }
        // Cancelled on every qualifying emission, so the fallback cannot fire after this point.
        job.cancel()
    }
}
