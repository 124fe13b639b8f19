// Stand-in for a QQ open SDK constant (the sub-folder shared images are copied into), under the obfuscated name the
// app calls it by; the SDK is not served by any registry here.
package b.o.a.e;

public class b_2 {
    public static String b_4 = "tencent";
}
