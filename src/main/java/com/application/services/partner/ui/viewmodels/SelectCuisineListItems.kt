package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.Cuisine
import com.application.services.partner.data.model.UpdateCuisineResponse
import com.application.services.uikit.snippet.TextWithCheckBoxData

/** The cuisine rows for [query] (all rows when null) from [cuisines]. */
fun SelectCuisineVM.buildCuisineListItems(query: String?, cuisines: List<Cuisine>?): ArrayList<TextWithCheckBoxData> =
    curateRVData(query, cuisines)

/** Submits [ids] as the outlet's cuisines: loading first, then the server's answer or the error. */
fun SelectCuisineVM.submitCuisine(ids: List<String>): LiveData<Resource<UpdateCuisineResponse>> =
    liveData { submitCuisine(this@submitCuisine, ids) }
