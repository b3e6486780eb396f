package com.application.services.partner.ui.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.application.services.partner.data.model.ScheduledOffWarningResponse
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers

/**
 * The rows of the scheduled-off warning screen for [objectToProcess]: ScheduleOffWarningCurator
 * builds them (top image, title, the offline slots) off the main thread with this view model's
 * markdown parser. Nothing is emitted for a null response.
 */
fun MarkdownViewModel.liveDataProvider(objectToProcess: ScheduledOffWarningResponse?): LiveData<List<ListItem>> =
    liveData<List<Any>>(Dispatchers.Default) {
        ScheduleOffWarningCurator(objectToProcess, this@liveDataProvider).curateData(this)
    }.map { items -> items.filterIsInstance<ListItem>() }
