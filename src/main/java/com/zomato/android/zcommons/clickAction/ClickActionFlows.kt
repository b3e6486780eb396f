package com.zomato.android.zcommons.clickAction

typealias ClickActionFlows = ClickActionFlowType
