package com.application.services.uikit.utils.expandcollapse

/** The end-of-group marker ([DummyViewData2]) under the name the ads and offer screens use. */
typealias DummyViewData = DummyViewData2
