package com.application.services.uikit.snippet

/** The title, subtitle and two right icons row under the name its builders and binder use. */
typealias SnapshotItem = TitleSubtitleTwoRightIconData
