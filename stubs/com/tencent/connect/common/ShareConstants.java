// Stand-in for a QQ open SDK constant (the sub-folder shared images are copied into; its real name is unknown); the
// SDK is not served by any registry here.
package com.tencent.connect.common;

public class ShareConstants {
    public static String imageFolderName = "tencent";
}
