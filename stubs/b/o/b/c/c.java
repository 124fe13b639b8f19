// Stand-in for the QQ open SDK's ApkExternalInfoTool, under the obfuscated name the app calls it by; the SDK is not
// served by any registry here. a(apk) = readChannelId: the "channelNo" entry of the package file's zip comment, or
// null when the file is missing or carries none.
package b.o.b.c;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;
import java.util.zip.ZipFile;

public class c {
    public static String a(File apk) throws IOException {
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
