package com.zomato.ui.atomiclib.data.radiobutton

import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * The subtitle of a radio option: a text model (TextData2), as RadioButtonData's subtitle is.
 */
typealias RadioButtonSubtitleData = TextData2
