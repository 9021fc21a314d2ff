package com.syvetor.mobile.number.locationfinder.callerid.location.bean;

import android.util.Base64;

import androidx.room.TypeConverter;

import java.io.UnsupportedEncodingException;

import app.api.HttpClient;

/**
 * Room converter that stores a FilePath as Base64 text of its Gson JSON.
 */
public class CustomTypeConvertor {
    @TypeConverter
    public String fromFilePath(FriendBean.DataDTO.FilePath objectValue) {
        String json = HttpClient.getGson().toJson(objectValue);
        String encodedValue = "";
        try {
            // Flag 1 is Base64.NO_PADDING.
            encodedValue = Base64.encodeToString(json.getBytes("UTF-8"), 1);
        } catch (UnsupportedEncodingException e) {
        }
        // An encoding failure leaves the empty string; UTF-8 is always available on Android, so
        // that path is never taken.
        return encodedValue;
    }


    @TypeConverter
    public FriendBean.DataDTO.FilePath toFilePath(String stringValue) {
        // Reads plain JSON, not Base64, so it is not the inverse of fromFilePath; a stored value
        // goes through Gson exactly as written.
        return HttpClient.getGson().fromJson(stringValue, FriendBean.DataDTO.FilePath.class);
    }
}
