// Stand-in for the QQ open SDK's UIListenerManager, under the obfuscated name the app calls it by; the SDK is not
// served by any registry here. a = getInstance, b = take the listener waiting for an action (and forget it).
package b.o.a.e;

import java.util.HashMap;
import java.util.Map;

public class c {
    private static final c INSTANCE = new c();

    private final Map<String, b.o.c.c> listeners = new HashMap<>();

    public static c a() {
        return INSTANCE;
    }

    public synchronized b.o.c.c b(String action) {
        return listeners.remove(action);
    }

    public synchronized void put(String action, b.o.c.c listener) {
        listeners.put(action, listener);
    }
}
