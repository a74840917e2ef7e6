package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * Plain stand-in for the push service SDK (no served SDK runs here): no push service is reached;
 * it accepts the alias and tags and answers the callback with code 0.
 */
public class JPushInterface {

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        // Answers before setAliasAndTags returns; the SDK answers later, once its service replies.
        callback.gotResult(0, alias, tags);
    }
}
