package com.application.services.uikit.utils.recyclerview.helper.list

/** The name of an action inside a list row, for example "step_increase". */
data class ActionId(val id: String)
