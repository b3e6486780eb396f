/*
 * Uploads one image file through the view model's file upload helper, emitting loading and then
 * the uploaded file path or an error into the given scope.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import java.io.File

class UploadImageRunner(
    private val viewModel: RaiseConcernViewModel,
    private val imageFile: File
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<String>>) {
        scope.emit(Resource.loading())
        viewModel.fileUploadHelper.uploadDocument("support", imageFile) { result ->
            val docModel = result.getOrNull()
            // A success without a file path is emitted as an error with a null message, since
            // there is no exception then.
            if (result.isSuccess && docModel?.filePath != null) {
                scope.emit(Resource.success(docModel.filePath))
            } else {
                scope.emit(Resource.error(result.exceptionOrNull()?.message))
            }
        }
    }
}
