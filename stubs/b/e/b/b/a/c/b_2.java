// Stand-in for the Douyin open SDK's Share.Response (type 4), under the obfuscated name the app calls it by; the SDK
// is not served by any registry here. Field b = subErrorCode.
package b.e.b.b.a.c;

import android.os.Bundle;

public class b_2 extends b.e.b.b.a.b.b.b_2 {
    public static final int TYPE = 4;
    public static final String KEY_SUB_ERROR_CODE = "_aweme_open_sdk_params_sub_error_code";

    public int b;

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        b = bundle.getInt(KEY_SUB_ERROR_CODE);
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putInt(KEY_SUB_ERROR_CODE, b);
    }
}
