/*
 * Builds one request string from the base info's joined parameters, followed by each requested
 * service.
 */
package params;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.ArrayList;
import java.util.List;

// The parameters of one route request: the app and countries, and the services asked for.
public class GrsParams {
    public final GrsBaseInfo baseInfo;
    public final Context context;
    public final List<String> serviceList = new ArrayList<>();

    public GrsParams(GrsBaseInfo baseInfo, Context context) {
        this.baseInfo = baseInfo;
        this.context = context;
    }

    public String build() {
        StringBuilder params = new StringBuilder(baseInfo.getGrsReqParamJoint(true, true, baseInfo.getAppName(), context));
        for (String service : serviceList) {
            // Services keep their list order and are added bare after '&': a joined part P with
            // services x and y gives P&x&y, and an empty list gives P alone.
            params.append('&').append(service);
        }
        return params.toString();
    }
}
