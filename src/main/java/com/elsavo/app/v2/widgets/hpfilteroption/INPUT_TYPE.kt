package com.elsavo.app.v2.widgets.hpfilteroption

/**
 * How a filter option row picks: one option of the filter (radio button) or any number of them
 * (check box).
 */
enum class INPUT_TYPE {
    RADIO_BOX,
    CHECK_BOX
}
