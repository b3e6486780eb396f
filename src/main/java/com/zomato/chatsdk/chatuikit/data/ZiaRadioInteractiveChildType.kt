/*
 * Interactive child type whose type string defaults to "radio"; callers may pass another.
 */
package com.zomato.chatsdk.chatuikit.data

class ZiaRadioInteractiveChildType(type: String = "radio") : ZiaInteractiveChildType(type)
