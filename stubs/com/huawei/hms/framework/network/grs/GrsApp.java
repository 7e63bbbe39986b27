// Stand-in for the HMS route service's GrsApp: the brand prefix and app config file name; neither is set here.
package com.huawei.hms.framework.network.grs;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getBrand(String separator) {
        return "";
    }

    public String getAppConfigName() {
        return "";
    }
}
