// Stand-in for the QQ open SDK's static OEM-login settings (its real name is unknown); the SDK is not served by any
// registry here. oemLogin = OEM login on, channel, installChannel and registerChannel = the OEM channels.
package com.tencent.connect.common;

public class OemLoginConfig {
    public static boolean oemLogin;
    public static String channel;
    public static String installChannel;
    public static String registerChannel;
}
