// Stand-in for the ESC/POS thermal printer library, which is not served here: the printer the code
// builds (see b for what printing does here).
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.bluetooth.a;

public class EscPosPrinter extends b {
    public EscPosPrinter(a connection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) {
        super(connection, printerDpi, printerWidthMM, printerNbrCharactersPerLine);
    }
}
