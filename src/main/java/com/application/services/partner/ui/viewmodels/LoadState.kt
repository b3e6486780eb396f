package com.application.services.partner.ui.viewmodels

/**
 * Why a screen is loading (or what state the load reached): a first load, pull to refresh, paging,
 * a filter change, an automatic refresh or a retry, and the outcomes the screens show.
 */
enum class LoadState {
    NORMAL,
    LOAD_MORE,
    PULL_TO_REFRESH,
    FILTER,
    AUTO_REFRESH,
    RETRY,
    STARTED,
    FINISHED,
    LOADING,
    ERROR,
    EMPTY,
    NO_INTERNET,
    PARTIAL_MEDIA_ACCESS
}
