/*
 * Stand-in for Firebase Messaging's token and delivery (FCM needs Play services and a Google
 * project, both absent). It issues one token per install (kept in the private prefs
 * "firebase_messaging_standin") and pulls the messages the location backend replacement relays to
 * that token (GET {base}fcm/poll?token=...), starting the app's MESSAGING_EVENT service with each.
 * The base URL is the app's string resource "location_api_base_url", or the system property
 * "location.api.base" when set. FirebaseInitProvider starts the polling thread.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FirebaseMessaging {
    private static volatile Context appContext;
    private static Thread poller;

    private FirebaseMessaging() {
    }

    /** Remembers the app and starts the background pull once per process. */
    public static synchronized void start(Context context) {
        appContext = context.getApplicationContext();
        if (poller != null) return;
        // Polls the relay every three seconds on a daemon thread. Failures are swallowed and
        // retried on the next round, and only an interrupt ends the loop.
        poller = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(3000);
                    Context c = appContext;
                    if (c != null) pollOnce(c);
                } catch (InterruptedException e) {
                    return;
                } catch (Exception ignored) {
                    // backend not reachable: try again later
                }
            }
        }, "fcm-standin");
        poller.setDaemon(true);
        poller.start();
    }

    static String baseUrl(Context c) {
        String base = System.getProperty("location.api.base");
        if (base == null || base.isEmpty()) {
            int id = c.getResources().getIdentifier("location_api_base_url", "string", c.getPackageName());
            base = id == 0 ? "" : c.getString(id);
        }
        return base.endsWith("/") ? base : base + "/";
    }

    /** The install's token, issued (and announced through onNewToken) the first time. */
    public static synchronized String token(Context c) {
        // Made here as a random UUID without dashes and kept in private prefs. Firebase instead
        // gets a registration token from FCM, through getInstance().getToken(), which returns a
        // Task.
        SharedPreferences sp = c.getSharedPreferences("firebase_messaging_standin", Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("token", token).commit();
            Intent intent = serviceIntent(c);
            if (intent != null) {
                intent.putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
                post(c, intent);
            }
        }
        return token;
    }

    /**
     * Pulls the messages relayed to this install's token and starts the messaging service with
     * each one. Returns how many were delivered.
     */
    public static int pollOnce(Context c) throws Exception {
        String token = c.getSharedPreferences("firebase_messaging_standin", Context.MODE_PRIVATE)
                .getString("token", null);
        HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl(c) + "fcm/poll?token="
                + URLEncoder.encode(token == null ? "" : token, "UTF-8")).openConnection();
        conn.setConnectTimeout(2000);
        conn.setReadTimeout(5000);
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        in.close();
        JsonObject reply = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
        int count = 0;
        // Before a token exists, the poll still goes out with an empty token. The reply is then
        // thrown away, a token is issued and 0 is returned.
        if (token == null) {
            // the relay answers: this install now gets its token
            token(c);
            return 0;
        }
        if (reply.has("data") && reply.get("data").isJsonArray()) {
            for (JsonElement e : reply.getAsJsonArray("data")) {
                Bundle bundle = new Bundle();
                for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                    // A value that is a JSON object makes getAsString throw, which ends this poll.
                    bundle.putString(kv.getKey(), kv.getValue().getAsString());
                }
                Intent intent = serviceIntent(c);
                // Without a declared MESSAGING_EVENT service, the rest of the reply is dropped and
                // not counted.
                if (intent == null) break;
                intent.putExtra(FirebaseMessagingService.EXTRA_DATA, bundle);
                post(c, intent);
                count++;
            }
        }
        return count;
    }

    private static Intent serviceIntent(Context c) {
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(c.getPackageName());
        List<ResolveInfo> found = c.getPackageManager().queryIntentServices(query, 0);
        if (found == null || found.isEmpty()) return null;
        return new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .setClassName(c.getPackageName(), found.get(0).serviceInfo.name);
    }

    private static void post(Context c, Intent intent) {
        new Handler(Looper.getMainLooper()).post(() -> c.startService(intent));
    }
}
