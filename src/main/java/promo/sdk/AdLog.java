package promo.sdk;

import android.util.Log;

/**
 * The SDK's one log call: the message under the given tag.
 */
public class AdLog {
    public static void log(String msg, String tag) {
        // Note the argument order: message first, tag second, the reverse of Log.d.
        Log.d(tag, msg);
    }
}
