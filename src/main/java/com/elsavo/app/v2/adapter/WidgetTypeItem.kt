package com.elsavo.app.v2.adapter

/**
 * The item a widget type holds ([WidgetType.item]) under the names its screens read it by. A
 * widget type that declares its own data or model property keeps it (members win over these).
 */
val <T> WidgetType<T>.data: T
    get() = item

val <T> WidgetType<T>.model: T
    get() = item
