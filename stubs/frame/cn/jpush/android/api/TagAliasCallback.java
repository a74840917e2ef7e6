package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the push SDK's alias callback (no served SDK runs here).
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
