// Stand-in for the HMS route service's IQueryUrlCallBack: receives the URL of one service key.
package com.huawei.hms.framework.network.grs;

public interface IQueryUrlCallBack {
    void onCallBackSuccess(String url);

    void onCallBackFail(int code);
}
