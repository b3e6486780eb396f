package com.application.services.partner.ui.fragments

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A row of the learning centre's list (a section's title or its videos), as LearningCentreListCallback takes them. */
typealias LearningCentreCategoryWithContent = ListItem
