// Stand-in for the HMS route service's GrsBaseInfo: the app and countries a route lookup is made for.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public class GrsBaseInfo implements Cloneable {
    /**
     * Only the service country has a setter here, so the app name and the registration and issue
     * countries stay null; the HMS class has a setter for each.
     */
    private String appName;
    private String serCountry;
    private String regCountry;
    private String issueCountry;

    public String getAppName() {
        return appName;
    }

    public String getSerCountry() {
        return serCountry;
    }

    public void setSerCountry(String serCountry) {
        this.serCountry = serCountry;
    }

    public String getRegCountry() {
        return regCountry;
    }

    public String getIssueCountry() {
        return issueCountry;
    }

    public String uniqueCode() {
        return serCountry + "#" + regCountry + "#" + issueCountry;
    }

    public String getGrsParasKey(boolean withAppName, boolean withCountries, Context context) {
        StringBuilder key = new StringBuilder();
        if (withAppName) {
            key.append(context.getPackageName());
        }
        if (withCountries) {
            key.append('&').append(uniqueCode());
        }
        return key.toString();
    }

    public String getGrsReqParamJoint(boolean withAppName, boolean withCountries, String appName, Context context) {
        StringBuilder params = new StringBuilder();
        if (withAppName) {
            params.append("appName=").append(appName);
        }
        if (withCountries) {
            params.append(params.length() > 0 ? "&" : "").append("ser_country=").append(serCountry)
                    .append("&reg_country=").append(regCountry).append("&issue_country=").append(issueCountry);
        }
        return params.toString();
    }

    @Override
    public GrsBaseInfo clone() throws CloneNotSupportedException {
        return (GrsBaseInfo) super.clone();
    }

    public GrsBaseInfo copy() {
        GrsBaseInfo info = new GrsBaseInfo();
        info.appName = appName;
        info.serCountry = serCountry;
        info.regCountry = regCountry;
        info.issueCountry = issueCountry;
        return info;
    }
}
