/*
 * Callback that copies a received list of stream items into AllDataStreamProvider.tenthAltStreams
 * and then has the provider refresh its secondary streams; a null or non-list argument makes the
 * cast throw.
 */
package com.zeus.data.dataStreams

import com.zeus.data.interfaces.StreamItem
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.functions.Function1

object ListAssignLambda : Function1<Any?, Unit> {
                    override fun invoke(p1: Any?) {
                        AllDataStreamProvider.tenthAltStreams = CopyOnWriteArrayList(p1 as List<StreamItem>)
                        AllDataStreamProvider.refreshSecondaryStreams()
                    }
                }
