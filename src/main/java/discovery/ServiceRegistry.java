/*
 * Builds the list of modules once, in the constructor, from the meta-data of the ServiceDiscovery
 * service declared in the app manifest. Meta-data keys whose value matches a marker string become
 * class names with priorities. These are sorted ascending. Each class that implements ModuleLoader
 * is created by reflection, then initialised and asked for its ModuleInfo list. A missing service,
 * a bad key, an unloadable class or a failed instantiation is logged and skipped rather than
 * thrown, so any of these can leave the result empty. getInstance keeps a single shared instance.
 */
package discovery;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import com.huawei.agconnect.core.ServiceDiscovery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import plugin.ModuleInfo;
import plugin.ModuleLoader;

import strings.StringDecoder;

public class ServiceRegistry {
    @SuppressLint("StaticFieldLeak")
    public static ServiceRegistry instance;
    public final Context context;

    /**
     * Returns nothing; it only creates the shared instance on the first call. Later calls keep
     * that instance and ignore their context. It is synchronized so that concurrent first calls
     * build exactly one instance.
     */
    public static synchronized void getInstance(Context context) {
        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        // 优先使用 ApplicationContext
        Context appContext = context.getApplicationContext();
        // The application context lives as long as the process, so holding it in the static field
        // does not pin a shorter-lived context such as an activity.
        if (appContext != null) {
            context = appContext;
        }

        if (instance == null) {
            instance = new ServiceRegistry(context);
        }
    }

    public ServiceRegistry(Context context) {
        this.context = context;
        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

        List<String> classList = new ArrayList<>();

        // 1. 从 ServiceDiscovery 的 meta-data 中读取需要使用的 Module 实现类的类名列表
        Bundle metaData = null;
        PackageManager packageManager = context.getPackageManager();
        // With no PackageManager, metaData stays null and classList stays empty, so no modules are
        // loaded.
        if (packageManager != null) {
            try {
                ServiceInfo serviceInfo =
                        // 使用PackageManager的getServiceInfo(@NonNull ComponentName component, int flags) 方法获取 Service 信息，参数中，需要通过Intent对象（或者 ComponentName对象） 表明 Service 的完整类名。
                        packageManager.getServiceInfo(new ComponentName(context, ServiceDiscovery.class),
                                // 通过设置 flags 值为 GET_META_DATA (128) 表明要获取数据。
                                PackageManager.GET_META_DATA);
                if (serviceInfo != null) {
                    metaData = serviceInfo.metaData;
                } else {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Thrown when the ServiceDiscovery component is not declared in the manifest;
                // processing continues with no class names.
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getLocalizedMessage());
            }
        }

        if (metaData != null) {
            // Maps class name to priority; if two keys yield the same class name, the later put
            // overwrites the earlier one.
            Map<String, Integer> mPriorityMap = new HashMap<>(10);
            Set<String> keySet = metaData.keySet();
            for (String key : keySet) {
                String nameObj = metaData.getString(key);
                // Only meta-data entries whose string value equals the decoded marker are treated
                // as module declarations; all others are ignored.
                if (StringDecoder.decode("").equals(nameObj)) {
                    String[] split = key.split(StringDecoder.decode(""));
                    // Two parts mean a class name followed by an explicit priority; a non-numeric
                    // priority is logged and that entry is dropped.
                    if (split.length == 2) {
                        try {
                            mPriorityMap.put(split[0], Integer.valueOf(split[1]));
                        } catch (NumberFormatException e) {
                            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                        }
                    } else if (split.length == 1) {
                        // A key with no priority part gets 1000, so it sorts after any class given
                        // a smaller explicit priority.
                        mPriorityMap.put(split[0], 1000);
                    } else {
                        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + key);
                    }
                }
            }
            // 对 Module 实现类的优先级进行排序
            List<Map.Entry<String, Integer>> result = new ArrayList<>(mPriorityMap.entrySet());
            // Sorts ascending by priority; for example, priorities 20, 1000 and 5 give the order
            // 5, 20, 1000. Equal priorities keep the HashMap's iteration order, which is
            // unspecified.
            Collections.sort(result, new PriorityComparator());
            // 获取 Module 实现类的类名列表
            for (Map.Entry<String, Integer> entry : result) {
                classList.add(entry.getKey());
            }
        }

        // 2. 处理 Module 实现类的类名，加载 Module 实现类的实例并收集其提供的 Module 信息
        List<ModuleInfo> moduleInfos = new ArrayList<>();
        for (String moduleClass : classList) {
            ModuleLoader module = null;
            try {
                Class<?> clazz = Class.forName(moduleClass);
                // Classes that do not implement ModuleLoader are logged and skipped without being
                // instantiated.
                if (!ModuleLoader.class.isAssignableFrom(clazz)) {
                    Log.e(StringDecoder.decode(""), clazz + StringDecoder.decode(""));
                    continue;
                }

                Class<?> moduleCls = Class.forName(moduleClass);
                // 3. 构造 Module 实现类的实例
                module = (ModuleLoader) moduleCls.newInstance();

            } catch (ClassNotFoundException e) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            } catch (InstantiationException e) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getLocalizedMessage());
            } catch (IllegalAccessException e) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getLocalizedMessage());
            }
            // init runs before getModules for each loader, in priority order. Exceptions thrown by
            // either call are not caught here and propagate out of the constructor.
            if (module != null) {
                module.init(context);
                List<ModuleInfo> infoList = module.getModules(context);
                // A null list from getModules is ignored rather than added.
                if (infoList != null) {
                    moduleInfos.addAll(infoList);
                }
            }
        }

        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + moduleInfos.size());

        // 4. 汇总各 Module 提供的信息
        Map<Object, ModuleInfo> moduleServices = new HashMap<>();
        new HashMap<>();

        for (ModuleInfo moduleInfo : moduleInfos) {
            // A null element returned by a module stops construction with a NullPointerException.
            Objects.requireNonNull(moduleInfo);
            moduleServices.put(null, moduleInfo);
        }
    }
}
