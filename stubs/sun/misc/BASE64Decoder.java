/*
 * Stand-in for the JDK 8 class sun.misc.BASE64Decoder, which the JDK dropped after Java 8. Only
 * what Function calls is here; the work is handed on to java.util.Base64.
 */
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    /**
     * Bytes of Base64 text, line breaks and all.
     */
    public byte[] decodeBuffer(String str) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(str);
        } catch (IllegalArgumentException ex) {
            throw new IOException(ex);
        }
    }
}
