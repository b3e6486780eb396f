package com.elsavo.app.v2.quicklinksdetail

/** The quick links detail screen's interactor under the name its app bar listener reads it by. */
typealias HPQLDetailInteractor = DetailState
