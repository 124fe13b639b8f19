// Stand-in for the QQ open SDK's report (telemetry) client (its real name is unknown); the SDK is not served by any
// registry here. Nothing is sent: each report is written to the log.
package com.tencent.open.report;

import android.util.Log;

public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void report(int type, String action, String code, String appId, String detailType, long time, int count,
                       int result, String message) {
        Log.d("openSDK_LOG.Report", type + "|" + action + "|" + code + "|" + appId + "|" + detailType + "|" + time
                + "|" + count + "|" + result + "|" + message);
    }
}
