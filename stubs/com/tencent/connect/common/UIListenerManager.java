// Stand-in for the QQ open SDK's com.tencent.connect.common.UIListenerManager; the SDK is not served by any registry
// here. takeListener = take the listener waiting for an action (and forget it).
package com.tencent.connect.common;

import com.tencent.tauth.IUiListener;

import java.util.HashMap;
import java.util.Map;

public class UIListenerManager {
    private static final UIListenerManager INSTANCE = new UIListenerManager();

    private final Map<String, IUiListener> listeners = new HashMap<>();

    public static UIListenerManager getInstance() {
        return INSTANCE;
    }

    public synchronized IUiListener takeListener(String action) {
        return listeners.remove(action);
    }

    public synchronized void put(String action, IUiListener listener) {
        listeners.put(action, listener);
    }
}
