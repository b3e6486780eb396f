/*
 * Loads the important contacts into a LiveData block: it emits loading, then either an error
 * carrying the exception message or the curated rows. Connection flags go to (true, false) before
 * the request, (true, true) on failure and (false, false) after a successful emit.
 */
package com.application.services.partner.screens.contactdetails

import android.content.Context
import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveDataScope<Resource<Any?>>.getImportantContacts(
    viewModel: ContactDetailsViewModel2,
    context: Context?
) {
    viewModel.updateConnectionState(true, false)

    emit(Resource.loading())
    val tokenResult = viewModel.repo.getImportantContacts()
    tokenResult.onFailure { ex ->
        viewModel.updateConnectionState(true, true)

        emit(Resource.error(ex.message, null))
    }
    tokenResult.onSuccess { pair ->
        val title = pair.pageTitle?.title?.value ?: ""
        viewModel.query = title
        val curator = viewModel.curatorLazy.value
        // Curation runs on Dispatchers.Default; the emit that follows resumes in the
        // LiveDataScope's own context.
        val curated = withContext(Dispatchers.Default) {
            CurateRvDataJob(
                pair,
                curator,
                context
            ).run()
        }
        emit(Resource.success(curated))
        viewModel.query = title
        viewModel.updateConnectionState(false, false)
    }
}
