/*
 * Contract for objects that carry mutable, nullable search data.
 */
package com.application.services.uikit.utils

interface ImpressionData2 {
    var searchData: SearchData?
}
