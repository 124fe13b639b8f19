// Stand-in for Pangle's TTAdConstant (TT ad SDK, not served here): the constants the app uses.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
}
