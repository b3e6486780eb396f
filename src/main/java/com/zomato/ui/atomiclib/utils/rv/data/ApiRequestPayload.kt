package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A data class to hold whether the api request is live or not.
 * */
data class ApiRequestPayload(val isRequestOngoing: Boolean)
