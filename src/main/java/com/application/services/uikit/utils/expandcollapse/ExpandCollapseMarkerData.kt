package com.application.services.uikit.utils.expandcollapse

/** The marker item at the edge of an expandable group's children, under the name the accordions use. */
typealias ExpandCollapseMarkerData = DummyViewData2
