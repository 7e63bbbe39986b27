// Stand-in for AppGallery Connect's ServiceDiscovery: the service whose meta-data lists the modules to load.
package com.huawei.agconnect.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ServiceDiscovery extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
