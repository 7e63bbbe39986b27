/*
 * Fills GrsConfigStore state from the app's own route config asset through three overridden parse
 * hooks. Each hook returns 0 on success or -1 when the JSON is malformed.
 */
package app.grs.config;

import android.content.Context;

import com.huawei.hms.framework.common.Logger;

import grscommon.ServiceCache;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

// Route config in the app's own asset file: an app block, country groups as a list, services as a list.
public class AppGrsConfig extends GrsConfigStore {

    /**
     * Sets both flags directly without reading any file, for a caller that already knows the load
     * outcome.
     */
    public AppGrsConfig(boolean loaded, boolean servicesEnabled) {
        this.loaded = loaded;
        this.servicesEnabled = servicesEnabled;
    }

    public AppGrsConfig(Context context, String appConfigPath, boolean servicesEnabled) {
        this.servicesEnabled = servicesEnabled;
        // loaded is true only when loadLocalConfig returns 0; any other return leaves it false.
        this.loaded = loadLocalConfig(appConfigPath, context) == 0;
    }

    @Override
    public int parseAppConfig(String content) {
        try {
            JSONObject app = new JSONObject(content).getJSONObject(StringDecoder.decode(""));
            // The new ServiceCache replaces any earlier one before the version is read, so a
            // failure at the version key leaves this new, versionless cache in place.
            serviceCache = new ServiceCache(1);
            serviceCache.version = app.getString(StringDecoder.decode(""));
            return 0;
        } catch (JSONException e) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), e.getMessage());
            return -1;
        }
    }

    @Override
    public int parseGroupConfig(String content) {
        try {
            // countryGroups is replaced only when the whole array parses; on a JSON error the
            // earlier value stays.
            countryGroups = parseCountryGroups(new JSONObject(content).getJSONArray(StringDecoder.decode("")));
            return 0;
        } catch (JSONException e) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), e.getMessage());
            return -1;
        }
    }

    @Override
    public int parseServiceConfig(String content) {
        // Unlike the other two hooks, both the parsing and the return code come from
        // parseServicesFromJson.
        return parseServicesFromJson(content);
    }
}
