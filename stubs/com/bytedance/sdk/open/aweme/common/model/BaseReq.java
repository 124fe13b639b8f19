// Stand-in for the Douyin open SDK's BaseReq (a request sent from Douyin to this app); the SDK is not served by any
// registry here. The app only names the type.
package com.bytedance.sdk.open.aweme.common.model;

public class BaseReq {
}
