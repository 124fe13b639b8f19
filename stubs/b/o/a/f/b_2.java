// Stand-in for the QQ open SDK's callback of the local-picture scaling step, under the obfuscated name the app calls
// it by; the SDK is not served by any registry here. It finishes the share the same way as the download callback.
package b.o.a.f;

import android.app.Activity;
import android.os.Bundle;

public class b_2 extends a {
    public b_2(c share, Bundle params, String title, String summary, b.o.c.c listener, Activity activity) {
        super(share, params, title, summary, listener, activity);
    }
}
