// Stand-in for the QQ open SDK's com.tencent.tauth.UiError, under the obfuscated name the app calls it by; the SDK is
// not served by any registry here.
package b.o.c;

public class e_2 {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public e_2(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "errorCode: " + errorCode + ", errorMsg: " + errorMessage + ", errorDetail: " + errorDetail;
    }
}
