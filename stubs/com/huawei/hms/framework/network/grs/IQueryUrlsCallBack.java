// Stand-in for the HMS route service's IQueryUrlsCallBack: receives the URLs of a service by key.
package com.huawei.hms.framework.network.grs;

import java.util.Map;

public interface IQueryUrlsCallBack {
    void onCallBackSuccess(Map<String, String> urls);

    void onCallBackFail(int code);
}
