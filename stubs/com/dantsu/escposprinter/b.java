// Stand-in for the ESC/POS thermal printer library, which is not served here: a printer. It takes text
// in the library's markup ([L], [C], [R] alignment and <tags>), lays it out in the printer's
// characters per line and sends it down the connection, which writes it to the log.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.bluetooth.a;
import java.nio.charset.StandardCharsets;

public class b {
    /** The link to the connection; null once the printer is disconnected. */
    public EscPosPrinterCommands f;
    private final int charsPerLine;

    public b(a connection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) {
        f = connection == null ? null : new EscPosPrinterCommands(connection);
        charsPerLine = printerNbrCharactersPerLine;
    }

    /** Prints the formatted text. */
    public b b(String text) {
        if (f == null || !f.a.isConnected()) {
            throw new IllegalStateException("The printer is not connected");
        }
        StringBuilder out = new StringBuilder();
        for (String line : text.split("\n", -1)) {
            out.append(layOut(line)).append('\n');
        }
        f.a.write(out.toString().getBytes(StandardCharsets.UTF_8));
        f.a.b();
        return this;
    }

    public b disconnectPrinter() {
        if (f != null) {
            f.a.disconnect();
            f = null;
        }
        return this;
    }

    /** One line: each [L], [C] or [R] column aligned in its share of the line, tags removed. */
    private String layOut(String line) {
        String[] columns = line.split("(?=\\[[LCR]\\])");
        int width = Math.max(1, charsPerLine / Math.max(1, columns.length));
        StringBuilder result = new StringBuilder();
        for (String column : columns) {
            char align = column.matches("^\\[[LCR]\\].*") ? column.charAt(1) : 'L';
            String plain = column.replaceFirst("^\\[[LCR]\\]", "").replaceAll("<[^>]*>", "");
            int space = Math.max(0, width - plain.length());
            int before = align == 'R' ? space : align == 'C' ? space / 2 : 0;
            result.append(" ".repeat(before)).append(plain).append(" ".repeat(space - before));
        }
        return result.toString().replaceAll("\\s+$", "");
    }
}
