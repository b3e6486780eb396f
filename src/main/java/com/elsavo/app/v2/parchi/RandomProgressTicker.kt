package com.elsavo.app.v2.parchi

import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.delay
import kotlin.random.Random

// Advances the indicator by one step every 300..500 ms until it reaches 90.
suspend fun LinearProgressIndicator.RandomProgressTicker() {
        // The loop never exits on its own; it ends only when the calling coroutine is cancelled,
        // and it keeps sleeping once progress holds at 90.
        while (true) {
            delay((300..500).random(Random).toLong())
            if (progress < 90) {
                progress += 1
            }
        }
    }
