/*
 * Interactive child type whose type string defaults to "generic"; callers may pass another.
 */
package com.zomato.chatsdk.chatuikit.data

class ZiaGenericInteractiveChildType(type: String = "generic") : ZiaInteractiveChildType(type)
