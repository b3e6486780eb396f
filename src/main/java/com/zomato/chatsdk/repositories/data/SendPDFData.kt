/*
 * Pairs a chosen PDF with optional shared send context, such as reply or parent id.
 */
package com.zomato.chatsdk.repositories.data

import java.io.Serializable

data class SendPDFData(val pdfSelectData: PDFSelectData, val sendMessageCommonData: SendMessageCommonData?) : Serializable
