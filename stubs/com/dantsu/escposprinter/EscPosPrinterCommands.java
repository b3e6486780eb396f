// Stand-in for the ESC/POS thermal printer library, which is not served here: the link between a printer
// and its connection.
package com.dantsu.escposprinter;

public final class EscPosPrinterCommands {
    public final com.dantsu.escposprinter.connection.bluetooth.a a;

    public EscPosPrinterCommands(com.dantsu.escposprinter.connection.bluetooth.a connection) {
        a = connection;
    }
}
