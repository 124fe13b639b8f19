// Stand-in for the Douyin open SDK's BaseReq (a request sent from Douyin to this app), under the obfuscated name the
// app calls it by; the SDK is not served by any registry here. The app only names the type.
package b.e.b.b.a.b.b;

public class a {
}
