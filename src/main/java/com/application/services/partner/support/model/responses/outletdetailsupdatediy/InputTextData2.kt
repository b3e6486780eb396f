package com.application.services.partner.support.model.responses.outletdetailsupdatediy

/**
 * The attachment button of an upload section carries the same hint text model as the input fields.
 */
typealias InputTextData2 = InputTextData
