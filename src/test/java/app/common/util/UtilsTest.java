package app.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void dateUtilsConvertsAndKeepsBadInput() {
        TimeZone old = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            assertEquals("2023-12-19 08:30:00", DateUtils.toLocalDateTimeString("Tue, 19 Dec 2023 00:30:00 GMT"));
            assertEquals("not a date", DateUtils.toLocalDateTimeString("not a date"));
        } finally {
            TimeZone.setDefault(old);
        }
        assertEquals("121908302023.00", DateUtils.toCompactTimestamp("2023-12-19 08:30"));
        assertEquals("121908302023.45", DateUtils.toCompactTimestamp("2023-12-19 08:30:45"));
        assertTrue(DateUtils.isCertificateError("x Chain validation failed"));
        assertTrue(DateUtils.isCertificateError("Unacceptable certificate: y"));
        assertFalse(DateUtils.isCertificateError("timeout"));
        assertFalse(DateUtils.isCertificateError(null));
    }

    @Test
    public void md5InBothCases() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5Lower("abc"));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Utils.md5Upper("abc"));
        assertEquals("0AFF", Md5Utils.bytesToHexUpper(new byte[]{0x0a, (byte) 0xff}));
    }

    @Test
    public void urlUtils() {
        assertEquals("http://subtitles.example/srtfile/k1_en_pw.srt", UrlUtils.buildSubtitleUrl("en", "k1"));
        assertEquals("127.0.0.1", UrlUtils.getHost("http://127.0.0.1:8080/a"));
        assertEquals("", UrlUtils.getHost("no url"));
        assertTrue(UrlUtils.isBlank("  "));
        assertTrue(UrlUtils.isBlank(null));
        assertFalse(UrlUtils.isBlank("a"));
    }

    @Test
    public void aesRoundTripAndWrongKey() {
        String key = "0123456789abcdef";
        String enc = AesCrypto.encrypt("hello", key);
        assertEquals("hello", AesCrypto.decrypt(enc, key));
        assertNull(AesCrypto.decrypt(enc, "fedcba9876543210"));
    }
}
