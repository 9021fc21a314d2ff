package com.syvetor.mobile.number.locationfinder.callerid.location.bean;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for FilePath. Reads either a bare http: or https: URL or Base64 JSON holding url and
 * avatarBgColor.
 */
public class FilePathConvertor extends TypeAdapter<FriendBean.DataDTO.FilePath> {

    private static final String TAG = "FilePathConvertor";

    @Override
    public FriendBean.DataDTO.FilePath read(JsonReader reader) throws IOException {
        String avatar = reader.nextString();
        // An "http:" or "https:" prefix counts as a plain URL; anything else goes down the Base64
        // path.
        if (avatar.startsWith("http:") || avatar.startsWith("https:")) {
            return new FriendBean.DataDTO.FilePath(avatar, "");
        } else {
            //decode base64
            String base64 = new String(Base64.decode(avatar, 1));
            JsonObject jsonObject = JsonParser.parseString(base64).getAsJsonObject();
            String url = jsonObject.get("url").getAsString();
            // get() on a missing key returns null, so getAsString throws before this check; the
            // fallback covers only a value that is already null.
            if (url == null) {
                url = "";
            }
            String avatarBgColor = jsonObject.get("avatarBgColor").getAsString();
            if (avatarBgColor == null) {
                avatarBgColor = "";
            }
            return new FriendBean.DataDTO.FilePath(url, avatarBgColor);
        }

    }

    @Override
    public void write(JsonWriter writer, FriendBean.DataDTO.FilePath value) throws IOException {
        writer.beginObject();
        // A null value is written as an empty object {}, not as JSON null.
        if (value != null) {
            writer.name("url").value(value.getUrl());
            writer.name("avatarBgColor").value(value.getAvatarBgColor());
        }
        writer.endObject();
    }
}
