/*
 * Callback that ReloadManager.notifyLoad calls on each registered listener with a tag and a
 * message.
 */
package com.valnedor.nutrition.util;

public interface ReloadListener {
    public void reload(String tag, String msg);
}
