package com.amazon.apay.instrumentation.publisher

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.d0
import androidx.work.o
import androidx.work.q
import com.amazon.apay.instrumentation.model.ClientSdkData
import com.amazon.apay.instrumentation.worker.EventsPublisherWorker

/**
 * Builds WorkManager requests that publish events through [EventsPublisherWorker].
 *
 * @param clientSdkData client details attached to each request; its context is used to get the WorkManager instance.
 */
class EventPublisher(private val clientSdkData: ClientSdkData) {
    /**
     * Gets the WorkManager instance from the client context once, when the publisher is built.
     */
    val workManager: d0 = d0.g(clientSdkData.context)

    fun createEventRequest(event: String): q.a_2 {
        val request = q.a_2(
            EventsPublisherWorker::class.java
        )

        // Create constraints required for worker to be triggered.
        val constraintsBuilder = Constraints.Builder()
        // The worker runs only while a network connection is available.
        constraintsBuilder.c = o.CONNECTED
        val constrainedRequest = request.f(constraintsBuilder.a())

        // Data to be provided as key-value pair for Worker to access.
        val dataBuilder = Data.Builder()
        dataBuilder.d("event", event)
        dataBuilder.d("clientId", clientSdkData.clientId)
        dataBuilder.d("clientSdkName", clientSdkData.appName)
        dataBuilder.d("clientSdkVersion", clientSdkData.appVersion)
        dataBuilder.d("clientAdditionalMetadata", clientSdkData.appMetadata)
        // Sets the request's input data so the worker can read the event and client fields by
        // these keys.
        constrainedRequest.c.e = dataBuilder.a()
        return constrainedRequest
    }
}
