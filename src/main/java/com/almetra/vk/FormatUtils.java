/*
 * md5 hashes a string with a MessageDigest and renders the digest as lowercase hex through
 * bytesToHex. getStringDuration splits a second count into hours, minutes and seconds and joins
 * them with decoded strings.
 */
package com.almetra.vk;

import decoder.StringDecoder;

import java.security.MessageDigest;

public class FormatUtils {
    private static final char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
            byte[] bytes = md.digest(str.getBytes(StringDecoder.decode("")));
            return bytesToHex(bytes).toString();
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static CharSequence bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < bytes.length; ++i) {
            int b = bytes[i];
            // Masking with 240 before the shift keeps the sign bits of negative bytes out of the
            // index. For 0x1A (26): 26 & 240 = 16, and 16 >> 4 = 1 gives '1'; 26 & 15 = 10 gives
            // 'a'.
            sb.append(hexDigits[(b & 240) >> 4]);
            sb.append(hexDigits[b & 15]);
        }

        return sb;
    }

    public static String getStringDuration(int seconds) {
        // For 3725 seconds: hours = 1, minutes = 125 / 60 = 2 and seconds = 125 % 60 = 5. Hours
        // are appended only when nonzero, and the extra string before minutes is added only when
        // hours are shown. Seconds below 10 always get their extra string.
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        seconds = seconds % 3600 % 60;
        String strDur = StringDecoder.decode("");
        if(hours!=0)
            strDur += hours + StringDecoder.decode("");
        if(minutes < 10 && hours!=0)
            strDur += StringDecoder.decode("");

        strDur += minutes+ StringDecoder.decode("");

        if(seconds < 10)
            strDur += StringDecoder.decode("");
        strDur += seconds;

        return strDur;
    }
}
