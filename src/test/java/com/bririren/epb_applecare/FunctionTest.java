/*
 * Checks the static helpers of Function: XML escaping, a round trip of bytes through Base64 text
 * and files, writing a string to a file, and date formatting. Files go in a TemporaryFolder that
 * JUnit creates before each test and deletes after it. The write-failure part reads /proc/self/fd
 * and writes to /dev/full, so it assumes Linux.
 */
package com.bririren.epb_applecare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FunctionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void xmlStringReplaceEscapesAmpersandOnce() {
        // "&" must become "&amp;" once only and not again inside the "&quot;", "&lt;" and "&gt;"
        // the method adds; null gives "".
        assertEquals("a&amp;b &quot;c&quot; &lt;d&gt;", Function.xmlStringReplace("a&b \"c\" <d>"));
        assertEquals("", Function.xmlStringReplace(null));
    }

    @Test
    public void fileToBase64AndBackKeepsTheBytes() throws Exception {
        byte[] data = new byte[200];
        for (int i = 0; i < data.length; i++) {
            // The cast wraps i*7, so the 200 bytes cover both negative and positive byte values.
            data[i] = (byte) (i * 7);
        }
        File source = tmp.newFile("source.bin");
        Files.write(source.toPath(), data);

        String base64 = Function.fileToBase64(source.getPath());
        // 200 bytes give 268 Base64 characters, more than one 76-character line, so the text must
        // hold at least one break.
        assertTrue(base64.contains("\n"));
        File copy = new File(tmp.getRoot(), "copy.bin");
        assertTrue(Function.base64ToFile(copy.getPath(), base64));
        assertArrayEquals(data, Files.readAllBytes(copy.toPath()));

        File text = new File(tmp.getRoot(), "text.txt");
        assertTrue(Function.stringToFile(text.getPath(), "order PO-1"));
        assertEquals("order PO-1", new String(Files.readAllBytes(text.toPath())));

        // A full disk (/dev/full) makes the write fail; the file must not stay open.
        int open = new File("/proc/self/fd").list().length;
        // Counting /proc/self/fd entries before and after shows whether a failed write left a
        // descriptor open. Both helpers must throw IOException here; fail() catches a quiet
        // return.
        try {
            Function.stringToFile("/dev/full", "order PO-1");
            fail();
        } catch (IOException expected) {
        }
        try {
            Function.base64ToFile("/dev/full", base64);
            fail();
        } catch (IOException expected) {
        }
        assertEquals(open, new File("/proc/self/fd").list().length);
    }

    @Test
    public void fGetTimeFormatsTheGivenDate() {
        // Calendar months count from zero, so 11 is December and prints as "12", and HH pads hour
        // 9 to "09".
        GregorianCalendar date = new GregorianCalendar(2026, 11, 17, 9, 5, 3);
        assertEquals("2026-12-17 09:05:03", Function.fGet_Time(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
