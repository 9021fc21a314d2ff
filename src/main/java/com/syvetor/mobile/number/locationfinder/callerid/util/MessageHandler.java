package com.syvetor.mobile.number.locationfinder.callerid.util;

import android.os.Handler;
import android.os.Message;

/**
 * The callback CustomApp puts in front of the main thread's ActivityThread handler: it lets every
 * message through to that handler (returns false).
 */
public final class MessageHandler implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
