/*
 * Returns a suspend lambda that runs the unselected-field highlighting on the Default dispatcher;
 * nothing runs until the lambda is invoked.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Highlights the unselected fields off the main thread.
 */
fun HighlightUnselectedFieldsCoroutine(viewModel: AddMeetingsViewModel): suspend () -> Unit {
    return suspend {
        withContext(Dispatchers.Default) {
            HighlightUnselectedFieldsInternalCoroutine(viewModel)
        }
    }
}
