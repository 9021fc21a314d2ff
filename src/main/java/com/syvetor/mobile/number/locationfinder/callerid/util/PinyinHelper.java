package com.syvetor.mobile.number.locationfinder.callerid.util;

import java.nio.charset.Charset;

/**
 * Sort letters for names: a Latin letter stays itself; a common Chinese character (GB2312 level 1)
 * becomes the initial of its pinyin, found from its GB2312 code, whose level-1 characters are
 * ordered by pinyin.
 */
public final class PinyinHelper {
    public static final PinyinHelper instance = new PinyinHelper();

    /** First GB2312 code of each initial A..Z ('I', 'U', 'V' start no syllable and repeat the one before). */
    private static final int[] BOUNDARIES = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA,
            0xCBFA, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final Charset GB2312 = Charset.forName("GB2312");

    /** The name with each Chinese character replaced by its pinyin initial; other characters kept. */
    public String toPinyin(String name) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            sb.append(initialOf(name.charAt(i)));
        }
        return sb.toString();
    }

    /** The first letter of the name's pinyin, or "" for an empty name. */
    public String getFirstLetter(String name) {
        return name == null || name.isEmpty() ? "" : String.valueOf(initialOf(name.charAt(0)));
    }

    private static char initialOf(char c) {
        if (c < 0x80) return c;
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) return c;
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < BOUNDARIES[0] || code >= BOUNDARIES[26]) return c;
        for (int i = 25; i >= 0; i--) {
            if (code >= BOUNDARIES[i] && (i == 0 || BOUNDARIES[i] != BOUNDARIES[i - 1])) return (char) ('A' + i);
        }
        return c;
    }
}
