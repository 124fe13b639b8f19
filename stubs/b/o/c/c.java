// Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener, under the obfuscated name the app calls it by; the
// SDK (com.tencent.tauth:qqopensdk) is not served by any registry here.
// g = onComplete, b = onError, c = onWarning.
package b.o.c;

public interface c {
    void g(Object response);

    void b(e_2 error);

    void onCancel();

    void c(int code);
}
