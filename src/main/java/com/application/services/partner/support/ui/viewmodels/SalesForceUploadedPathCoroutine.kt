package com.application.services.partner.support.ui.viewmodels

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the caller with the uploaded file path, or with null when the upload fails.
suspend fun SalesForceViewModel.getUploadedPathCoroutine(imageFile: File?, continuation: Continuation<String?>) {
        // A null file resumes the continuation with null right away.
        if (imageFile == null) { continuation.resume(null); return }
        imageFile?.let { file ->
            fileUploadHelper.uploadDocument("support", file,
                    onResult = { result ->
                        val filePath = result.getOrNull()?.filePath
                        if (result.isSuccess && filePath != null) {
                            // Resumes with the path only when the result succeeded and carries a
                            // non-null filePath.
                            continuation.resume(filePath)
                        } else {
                            continuation.resume(null)
                        }
                    })
        }
    }
