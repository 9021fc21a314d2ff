/*
 * Room type converters that store a FilePath column as Base64 text of its Gson JSON and turn that
 * text back into a FilePath when rows are read.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.bean;

import android.util.Base64;

import androidx.room.TypeConverter;

import java.io.UnsupportedEncodingException;

import app.api.HttpClient;

public class CustomTypeConvertor {
    @TypeConverter
    public String fromFilePath(FriendBean.DataDTO.FilePath objectValue) {
        String json = HttpClient.getGson().toJson(objectValue);
        String encodedValue = "";
        try {
            // Encoding and decoding pass the same flag value 1, which keeps the stored text
            // readable by toFilePath; if encoding throws, an empty string is stored.
            encodedValue = Base64.encodeToString(json.getBytes("UTF-8"), 1);
        } catch (UnsupportedEncodingException e) {
        }
        return encodedValue;
    }


    @TypeConverter
    public FriendBean.DataDTO.FilePath toFilePath(String stringValue) {
        // Decodes the Base64 text written by fromFilePath, then parses the JSON with Gson.
        if (stringValue == null) {
            return null;
        }
        String json = "";
        try {
            json = new String(Base64.decode(stringValue, 1), "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return HttpClient.getGson().fromJson(json, FriendBean.DataDTO.FilePath.class);
    }
}
