/*
 * Converts between bytes and standard Base64 text with '=' padding, using lookup tables that the
 * static block fills when the class loads. encode walks the input in 3-byte groups, splits each
 * group into four 6-bit indices and pads a final 1- or 2-byte tail. decode first removes spaces,
 * tabs, CR and LF in place. It then requires a length that is a multiple of 4, decodes all groups
 * but the last directly and handles the last group's padding separately. Malformed text makes
 * decode return null rather than throw, and null input gives null in both directions.
 */
package com.zalterix.app.crypto;

public final class Base64Codec {

    /**
     * The '=' padding character.
     */
    private static char PAD = 61;
    /**
     * Maps an ASCII code to its 6-bit value, or to -1 for characters outside the alphabet; it has
     * only 128 slots, so isBase64Char bound-checks before indexing.
     */
    private static byte DECODE_TABLE[] = new byte[128];
    /**
     * Maps a 6-bit value from 0 to 63 to its alphabet character.
     */
    private static char ENCODE_TABLE[] = new char[64];

    /**
     * Shifts non-whitespace characters left in place and returns how many it kept; characters past
     * that count are stale leftovers. A null array gives 0.
     */
    private static int stripWhitespace(char ac[]) {
        int i = 0;
        if (ac != null) {
            int j = ac.length;
            int k = 0;
            for (; i < j; i++) {
                if (!isWhitespace(ac[i])) {
                    ac[k++] = ac[i];
                }
            }

            i = k;
        }
        return i;
    }

    public static String encode(byte abyte0[]) {
        if (abyte0 == null)
            return null;
        int bits = abyte0.length * 8;
        if (bits == 0)
            return "";
        // A remainder of 0, 8 or 16 bits decides whether there is no tail, a 1-byte tail or a
        // 2-byte tail.
        int remainder = bits % 24;
        int groups = bits / 24;
        // Four characters for each started 3-byte group: 4 bytes give bits 32, groups 1 and
        // remainder 8, so the array holds 8 characters.
        char ac[] = new char[(remainder != 0 ? groups + 1 : groups) * 4];
        int pos = 0;
        int out = 0;
        for (int group = 0; group < groups; group++) {
            byte byte0 = abyte0[pos++];
            byte byte1 = abyte0[pos++];
            byte byte2 = abyte0[pos++];
            byte low1 = (byte) (byte1 & 0xf);
            byte low0 = (byte) (byte0 & 3);
            // shift without carrying the sign bit into the index
            byte high0 = (byte0 & -128) == 0 ? (byte) (byte0 >> 2) : (byte) ((byte0 >> 2) ^ 0xc0);
            // For a negative byte the arithmetic shift fills in ones, and XOR with 0xf0 clears
            // them so the index stays in 0..15; byte1 = -1 gives 15.
            byte high1 = (byte1 & -128) == 0 ? (byte) (byte1 >> 4) : (byte) ((byte1 >> 4) ^ 0xf0);
            byte high2 = (byte2 & -128) == 0 ? (byte) (byte2 >> 6) : (byte) ((byte2 >> 6) ^ 0xfc);
            ac[out++] = ENCODE_TABLE[high0];
            // The second character joins the low 2 bits of byte0 with the high 4 bits of byte1,
            // the third joins the low 4 bits of byte1 with the high 2 bits of byte2, and the
            // fourth is the low 6 bits of byte2.
            ac[out++] = ENCODE_TABLE[high1 | low0 << 4];
            ac[out++] = ENCODE_TABLE[high2 | low1 << 2];
            ac[out++] = ENCODE_TABLE[byte2 & 0x3f];
        }
        // One leftover byte gives two data characters, the second holding the byte's low 2 bits
        // shifted up, followed by two pads.
        if (remainder == 8) {
            byte byte0 = abyte0[pos];
            byte low0 = (byte) (byte0 & 3);
            byte high0 = (byte0 & -128) == 0 ? (byte) (byte0 >> 2) : (byte) ((byte0 >> 2) ^ 0xc0);
            ac[out++] = ENCODE_TABLE[high0];
            ac[out++] = ENCODE_TABLE[low0 << 4];
            ac[out++] = PAD;
            ac[out++] = PAD;
        } else if (remainder == 16) {
            byte byte0 = abyte0[pos];
            byte byte1 = abyte0[pos + 1];
            byte low1 = (byte) (byte1 & 0xf);
            byte low0 = (byte) (byte0 & 3);
            byte high0 = (byte0 & -128) == 0 ? (byte) (byte0 >> 2) : (byte) ((byte0 >> 2) ^ 0xc0);
            byte high1 = (byte1 & -128) == 0 ? (byte) (byte1 >> 4) : (byte) ((byte1 >> 4) ^ 0xf0);
            ac[out++] = ENCODE_TABLE[high0];
            ac[out++] = ENCODE_TABLE[high1 | low0 << 4];
            ac[out++] = ENCODE_TABLE[low1 << 2];
            ac[out++] = PAD;
        }
        return new String(ac);
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    public static byte[] decode(String s) {
        if (s == null)
            return null;
        char ac[] = s.toCharArray();
        int length = stripWhitespace(ac);
        // The length is counted after whitespace removal, so text broken across lines still
        // decodes; any length that is not a multiple of 4 returns null.
        if (length % 4 != 0)
            return null;
        int groups = length / 4;
        // Empty or whitespace-only input yields an empty array, not null.
        if (groups == 0)
            return new byte[0];
        // Sized for a full last group; when the last group is padded, a shorter copy is made
        // below.
        byte abyte1[] = new byte[groups * 3];
        int pos = 0;
        int out = 0;
        int group;
        // Every group but the last must be four alphabet characters, so a pad appearing here fails
        // isBase64Char and returns null.
        for (group = 0; group < groups - 1; group++) {
            char c0 = ac[pos++];
            if (!isBase64Char(c0))
                return null;
            char c1 = ac[pos++];
            if (!isBase64Char(c1))
                return null;
            char c2 = ac[pos++];
            if (!isBase64Char(c2))
                return null;
            char c3 = ac[pos++];
            if (!isBase64Char(c3))
                return null;
            byte byte0 = DECODE_TABLE[c0];
            byte byte1 = DECODE_TABLE[c1];
            byte byte2 = DECODE_TABLE[c2];
            byte byte3 = DECODE_TABLE[c3];
            abyte1[out++] = (byte) (byte0 << 2 | byte1 >> 4);
            // byte2 >> 2 & 0xf parses as (byte2 >> 2) & 0xf; decoded values are 0..63, so no sign
            // bit enters the shifts.
            abyte1[out++] = (byte) ((byte1 & 0xf) << 4 | byte2 >> 2 & 0xf);
            abyte1[out++] = (byte) (byte2 << 6 | byte3);
        }

        // the last group may end with one or two padding characters
        char c0 = ac[pos++];
        if (!isBase64Char(c0))
            return null;
        char c1 = ac[pos++];
        if (!isBase64Char(c1))
            return null;
        byte byte0 = DECODE_TABLE[c0];
        byte byte1 = DECODE_TABLE[c1];
        char c2 = ac[pos++];
        char c3 = ac[pos];
        if (isBase64Char(c2) && isBase64Char(c3)) {
            byte byte2 = DECODE_TABLE[c2];
            byte byte3 = DECODE_TABLE[c3];
            abyte1[out++] = (byte) (byte0 << 2 | byte1 >> 4);
            abyte1[out++] = (byte) ((byte1 & 0xf) << 4 | byte2 >> 2 & 0xf);
            abyte1[out] = (byte) (byte2 << 6 | byte3);
            return abyte1;
        }
        // "xx==" carries one byte, and the low 4 bits of c1's value must be zero or the text is
        // rejected. After the loop, group equals groups - 1 and out equals group * 3, so the copy
        // keeps every earlier byte.
        if (isPad(c2) && isPad(c3)) {
            if ((byte1 & 0xf) == 0) {
                byte abyte0[] = new byte[group * 3 + 1];
                System.arraycopy(abyte1, 0, abyte0, 0, group * 3);
                abyte0[out] = (byte) (byte0 << 2 | byte1 >> 4);
                return abyte0;
            }
            return null;
        }
        // "xxx=" carries two bytes and requires the low 2 bits of c2's value to be zero.
        if (!isPad(c2) && isPad(c3)) {
            byte byte2 = DECODE_TABLE[c2];
            if ((byte2 & 3) == 0) {
                byte abyte0[] = new byte[group * 3 + 2];
                System.arraycopy(abyte1, 0, abyte0, 0, group * 3);
                abyte0[out] = (byte) (byte0 << 2 | byte1 >> 4);
                abyte0[out + 1] = (byte) ((byte1 & 0xf) << 4 | byte2 >> 2 & 0xf);
                return abyte0;
            }
        }
        // Any other mix, such as a pad followed by a data character, returns null.
        return null;
    }

    private static boolean isPad(char c) {
        return c == PAD;
    }

    private static boolean isBase64Char(char c) {
        // The range check stops chars of 128 and above from indexing past the table.
        return c < '\200' && DECODE_TABLE[c] != -1;
    }

    static  {
        // Marks every ASCII code invalid, then fills the alphabet: 'A'-'Z' map to 0-25, 'a'-'z' to
        // 26-51, '0'-'9' to 52-61, '+' to 62 and '/' to 63.
        for (int i = 0; i < 128; i++) {
            DECODE_TABLE[i] = -1;
        }
        for (int i = 65; i <= 90; i++) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }

        for (int i = 97; i <= 122; i++) {
            DECODE_TABLE[i] = (byte) ((i - 97) + 26);
        }

        for (int i = 48; i <= 57; i++) {
            DECODE_TABLE[i] = (byte) ((i - 48) + 52);
        }

        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        // Fills the reverse table in the same order, so ENCODE_TABLE[DECODE_TABLE[c]] equals c for
        // every alphabet character.
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) (65 + i);
        }

        int i = 26;
        for (int j = 0; i <= 51; j++) {
            ENCODE_TABLE[i] = (char) (97 + j);
            i++;
        }

        i = 52;
        for (int j = 0; i <= 61; j++) {
            ENCODE_TABLE[i] = (char) (48 + j);
            i++;
        }

        ENCODE_TABLE[62] = 43;
        ENCODE_TABLE[63] = 47;
    }
}
