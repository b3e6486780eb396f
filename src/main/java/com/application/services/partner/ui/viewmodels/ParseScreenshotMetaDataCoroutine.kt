/*
 * Reads screenshot metadata JSON into the web view model. The source, passed through
 * ListUtils2.nullToEmpty, always replaces url, while title and subtitle change only for non-blank
 * values.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ListUtils2

fun parseScreenshotMetaDataCoroutine(json:String,viewModel:WebViewSupportViewModel){
    // A null parse result leaves the model untouched.
    AppUtils2.GSON.fromJson(json, ScreenshotMetaData::class.java)?.let {
        viewModel.url=ListUtils2.nullToEmpty(it.source)
        viewModel.screenshotTitle=it.title?.takeIf { it.isNotBlank() }?:viewModel.screenshotTitle
        viewModel.screenshotSubtitle=it.subtitle?.takeIf { it.isNotBlank() }?:viewModel.screenshotSubtitle
    }
}
