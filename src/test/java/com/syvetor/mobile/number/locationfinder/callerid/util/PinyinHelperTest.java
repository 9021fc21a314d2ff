package com.syvetor.mobile.number.locationfinder.callerid.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Section letters of the block list and the contact picker: Latin initials and Chinese pinyin initials. */
public class PinyinHelperTest {
    @Test
    public void firstLetterOfLatinAndChineseNames() {
        assertEquals("a", PinyinHelper.instance.getFirstLetter("alice"));
        assertEquals("Z", PinyinHelper.instance.getFirstLetter("张三"));
        assertEquals("L", PinyinHelper.instance.getFirstLetter("李四"));
        // the syllable-less letters I/U/V never come out: 黄 is H, 王 is W
        assertEquals("H", PinyinHelper.instance.getFirstLetter("黄"));
        assertEquals("W", PinyinHelper.instance.getFirstLetter("王"));
        assertEquals("", PinyinHelper.instance.getFirstLetter(""));
    }
}
