/*
 * Submits the cached form values through repo after splitting the combined attendees entry and
 * storing minTime under time as epoch milliseconds. Loading is shown during the upload, success
 * keeps any dialogData from a BaseResponse, and failure clears the uploading flag.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.data.model.BaseResponse
import java.util.Calendar
import kotlinx.coroutines.flow.update

internal suspend fun AddMeetingsViewModel.uploadForm() {
    _state.update {
        it.copy(isLoading = true, isFormUploading = true)
    }

    // The attendees entry holds "<attendees>#<selected_res_id>"
    cache["attendees"]?.let {
        // For "a,b#42" this writes attendees "a,b" and selected_res_id "42"; without a # only
        // attendees is rewritten.
        val attendeesList = it.split("#")
        val attendeesString = attendeesList.getOrNull(0)
        val selectedId = attendeesList.getOrNull(1)
        if (attendeesString != null)
            cache["attendees"] = attendeesString
        if (selectedId != null)
            cache["selected_res_id"] = selectedId
    }

    minTime?.let {
        cache["time"] = it.timeInMillis.toString()
    }
    repo.uploadForm(cache)
    .onSuccess {
        _state.update { state ->
            state.copy(isLoading = false, formSubmitDialog = (it as? BaseResponse)?.dialogData)
        }
    }.onFailure {
        // A failure whose message is null leaves errorMessage null.
        _state.update { state ->
            state.copy(
                isLoading = false,
                errorMessage = it.message?.let { message -> OneShotValue(message) },
                isFormUploading = false
            )
        }
    }
}
