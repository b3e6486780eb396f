/*
 * Describes one stepper step: its title, optional icon and mutable selected flag.
 */
package com.application.services.uikit.customviews.stepper

import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData

data class VerticalStepData(val title: TextData, val stepIcon: IconData?, var isSelected: Boolean = false)
