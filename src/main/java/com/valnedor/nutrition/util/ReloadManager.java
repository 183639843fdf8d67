/*
 * Process-wide registry of ReloadListener objects. getReloadManager lazily creates one shared
 * instance, and callers add or remove listeners on it. notifyLoad then passes a tag and message to
 * every listener in the set.
 */
package com.valnedor.nutrition.util;

import java.util.HashSet;
import java.util.Set;

public class ReloadManager {
    /**
     * A HashSet, so adding the same listener twice keeps one entry, and the order of notification
     * is not fixed.
     */
    Set<ReloadListener> list = new HashSet<ReloadListener>();

    /**
     * Volatile so the double-checked lock in getReloadManager hands other threads a fully
     * constructed instance.
     */
    private static volatile ReloadManager instance;

    private ReloadManager() {
    }

    // 双锁机制
    public static ReloadManager getReloadManager() {
        if (instance == null) {
            synchronized (ReloadManager.class) {
                if (instance == null) {
                    instance = new ReloadManager();
                }
            }
        }
        return instance;
    }


    public void addListener(ReloadListener listener) {
        this.list.add(listener);
    }

    public void removeListener(ReloadListener listener) {
        this.list.remove(listener);
    }

    public void clearListener() {
        this.list.clear();
    }

    public void notifyLoad(String tag, String msg) {
        for (ReloadListener rl : list) {
            rl.reload(tag, msg);
        }
    }
}
