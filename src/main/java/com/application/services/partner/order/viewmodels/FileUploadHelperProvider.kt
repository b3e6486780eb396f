/*
 * Assembles a FileUploadHelper on a FileUploadRepo, which wraps a Retrofit service for
 * FileUploadHelperApi made by RetrofitHelper.createService. Each call builds all three objects
 * anew. OrderViewModelFactory runs it lazily, and only ReportReviewViewModel uses the result.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.repos.FileUploadRepo
import com.application.services.partner.network.FileUploadHelperApi
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper
import com.zomato.commons.network.retrofit.RetrofitHelper

object FileUploadHelperProvider : () -> FileUploadHelper {
    override fun invoke(): FileUploadHelper {
       return FileUploadHelper(
           FileUploadRepo(
               RetrofitHelper.createService(
                   FileUploadHelperApi::class.java,
                   "Zomato-Android-Merchant"
               )
           )
       )
    }
}
