/*
 * Stand-in for the JDK 8 class sun.misc.BASE64Encoder, which the JDK dropped after Java 8. Only
 * what Function calls is here; the work is handed on to java.util.Base64.
 */
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

    /**
     * Base64 of the bytes, in lines of 76 characters split by "\n".
     */
    public String encode(byte[] buffer) {
        return Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(buffer);
    }
}
