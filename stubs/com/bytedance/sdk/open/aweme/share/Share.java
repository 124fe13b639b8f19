// Stand-in for the Douyin open SDK's Share (only its Response, type 4, is used); the SDK is not served by any
// registry here.
package com.bytedance.sdk.open.aweme.share;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Share {
    public static class Response extends BaseResp {
        public static final int TYPE = 4;
        public static final String KEY_SUB_ERROR_CODE = "_aweme_open_sdk_params_sub_error_code";

        public int subErrorCode;

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            subErrorCode = bundle.getInt(KEY_SUB_ERROR_CODE);
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putInt(KEY_SUB_ERROR_CODE, subErrorCode);
        }
    }
}
