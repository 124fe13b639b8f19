// Stand-in for the QQ open SDK's com.tencent.open.utils.ApkExternalInfoTool; the SDK is not served by any registry
// here. readChannelId(apk): the "channelNo" entry of the package file's zip comment, or null when the file is missing
// or carries none.
package com.tencent.open.utils;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;
import java.util.zip.ZipFile;

public class ApkExternalInfoTool {
    public static String readChannelId(File apk) throws IOException {
        if (apk == null || !apk.isFile()) return null;
        String comment;
        try (ZipFile zip = new ZipFile(apk)) {
            comment = zip.getComment();
        }
        if (comment == null || comment.isEmpty()) return null;
        Properties properties = new Properties();
        properties.load(new StringReader(comment));
        return properties.getProperty("channelNo");
    }
}
