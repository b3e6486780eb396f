/*
 * Builds a multi-line text summary of bank details, with one labelled line per non-null value, in
 * the order name, account number, IFSC, IBAN.
 */
package com.application.services.partner.support.ui.viewmodels

object BankDetailCurator {

    fun formatBankDetails( accName:String?, accNumber:String?,
                           ifsc:String?, ibanCode:String?): String {
        // Each line ends with the platform line separator, so the result ends with one too. If all
        // four values are null, the result is an empty string.
        val builder = StringBuilder()
        if(accName!=null){
            builder.append("Beneficiary name: "+" "+accName)
            builder.append(System.lineSeparator())
        }

        if(accNumber!=null){
            builder.append("Account number :"+" "+accNumber)
            builder.append(System.lineSeparator())
        }

        if(ifsc!=null){
            builder.append("IFSC" +"  "+ "code :"+" "+ifsc)
            builder.append(System.lineSeparator())
        }

        if(ibanCode!=null){
            builder.append("IBAN code :"+" "+ibanCode)
            builder.append(System.lineSeparator())
        }

        return builder.toString()
    }
}
