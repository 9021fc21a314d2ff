/*
 * Accepts files whose whole name is "cpu" plus digits, such as cpu0 or cpu12, but not cpufreq;
 * null gives false.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuFileFilter implements FileFilter {
    @Override
    public final boolean accept(File pathname) {
        if (pathname != null) {
            return Pattern.matches("cpu[0-9]+", pathname.getName());
        }

        return false;
    }
}
