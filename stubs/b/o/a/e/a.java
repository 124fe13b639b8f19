// Stand-in for the QQ open SDK's static OEM-login settings, under the obfuscated name the app calls it by; the SDK is
// not served by any registry here. d = OEM login on, b_4 = channel, a_4 = installed channel, c_3 = register channel.
package b.o.a.e;

public class a {
    public static boolean d;
    public static String b_4;
    public static String a_4;
    public static String c_3;
}
