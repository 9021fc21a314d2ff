/*
 * Turns decimal latitude and longitude into a hemisphere letter plus degrees, minutes and seconds;
 * for example -33.5, 151.25 gives S 33°30'… E 151°15'….
 */
package com.syvetor.mobile.number.locationfinder.callerid.util;

import android.location.Location;

public final class LocationFormatter {

    public static String formatCoordinates(double latitude, double longitude){
        StringBuilder builder = new StringBuilder();
        if (latitude < 0.0d){
            builder.append("S ");
        }else{
            builder.append("N ");
        }
        // The absolute value is converted because the letter carries the sign; FORMAT_SECONDS
        // yields "degrees:minutes:seconds" for the split. Zero counts as north, and as east below.
        String[] array = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS).split(":");
        builder.append(array[0]).append("\u00B0").append(array[1]).append("\'").append(array[2]).append("\"");
        builder.append(" ");
        if (longitude < 0.0d){
            builder.append("W ");
        }else{
            builder.append("E ");
        }
        array = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS).split(":");
        builder.append(array[0]).append("\u00B0").append(array[1]).append("\'").append(array[2]).append("\"");

        return builder.toString();
    }

}
