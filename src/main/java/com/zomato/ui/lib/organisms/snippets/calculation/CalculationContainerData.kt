package com.zomato.ui.lib.organisms.snippets.calculation

import java.io.Serializable

/**
 * One of the two containers (top and bottom) of the calculation snippet.
 */
class CalculationContainerData : Serializable
