package com.application.services.partner.promos.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.viewrenderers.ChoiceMetadata
import java.text.SimpleDateFormat

/** The server's yyyy-MM-dd date format under the name the create-promo date pickers read it by. */
val CreatePromosViewModel.isoDateFormat: SimpleDateFormat
    get() = serverDateFormat

/** The rows' curator, under the name the create page asks it for its renderers by. */
val CreatePromosViewModel.curator: CreatePromosDataCurator
    get() = dataCurator

/** The page's title and rows, under the name the create page republishes merged rows through. */
val CreatePromosViewModel.mutablePromosLive: MutableLiveData<Resource<Pair<String, List<ChoiceMetadata>>>>
    get() = promosData
