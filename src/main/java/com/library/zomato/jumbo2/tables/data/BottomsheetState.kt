package com.library.zomato.jumbo2.tables.data

/**
 * State of the story bottom sheet.
 */
enum class BottomsheetState
