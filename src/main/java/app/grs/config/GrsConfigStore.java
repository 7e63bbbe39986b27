/*
 * Loads routing configuration from an app asset, turns its JSON into service entries, and answers
 * lookups for a service's addresses. loadLocalConfig reads the asset and hands the text to the
 * abstract parse methods that subclasses supply. parseServices fills serviceCache and
 * parsedServices with one ServiceEntry per service name, each holding named ServiceGroups of
 * address maps and optional CountryGroups. getServiceAddresses picks a routing country using the
 * entry's policy, turns it into a group name, and returns that group's address map.
 * servicesEnabled must be true before parsing if entries are to be stored.
 */
package app.grs.config;

import grscommon.AppLog;
import grscommon.ServiceCache;

import android.content.Context;
import android.support.v4.media.session.SharedSteps;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.grs.HttpResponse;

import grs.client.GrsUrlQuery;

import app.config.store.GrsCacheManager;
import app.config.store.PrefsStore;

import grsmodel.CountryGroup;
import grsmodel.ServiceEntry;
import grsmodel.ServiceGroup;

import strings.StringDecoder;

import app.util.AssetTextReader;
import app.util.ExpiryChecker;

import params.GrsParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses implement parseAppConfig, parseGroupConfig and parseServiceConfig, and
 * loadLocalConfig treats a return of 0 from each as success.
 */
public abstract class GrsConfigStore {
    /**
     * Created lazily by parseServices when the first entry is stored. getServiceAddresses returns
     * null while it is still null.
     */
    public ServiceCache serviceCache;
    public List<CountryGroup> countryGroups;
    /**
     * Country-to-group-name lookup that getServiceAddresses uses only when a service entry has no
     * country groups of its own.
     */
    public Map<String, String> countryGroupMap = new ConcurrentHashMap<>(16);
    public boolean loaded = false;
    /**
     * When false, loadLocalConfig skips parseAppConfig, and parseServices records names but builds
     * no entries.
     */
    public boolean servicesEnabled = false;
    public boolean refreshed = false;
    /**
     * A name is added before its fields are read, so only the first occurrence of a service name
     * is ever parsed. This holds even if that occurrence was seen while servicesEnabled was false,
     * or failed partway through.
     */
    public Set<String> parsedServices = new HashSet<>(16);

    /**
     * Returns 0 on success and -1 otherwise, reading the asset at the brand prefix plus str. If
     * servicesEnabled is true, parseAppConfig runs first, and only its 0 lets group and then
     * service parsing follow. Example: parseAppConfig returns 2, so result is 2, status becomes -1
     * and parseGroupConfig is never called. Empty asset text gives -1 without any parsing.
     */
    public int loadLocalConfig(String str, Context context) {
        String path = GrsApp.getInstance().getBrand(StringDecoder.decode("")) + str;
        String content = AssetTextReader.readAsset(path, context);
        int result;
        if (TextUtils.isEmpty(content)) {
            result = -1;
        } else if (!servicesEnabled || (result = parseAppConfig(content)) == 0) {
            result = parseGroupConfig(content);
            if (result == 0) {
                result = parseServiceConfig(content);
            }
        }
        int status;
        if (result == 0) {
            Object[] objArr = {path};
            Logger.i(StringDecoder.decode(""),
                    StringDecoder.decode(""), objArr);
            status = 0;
        } else {
            status = -1;
        }
        // Any nonzero parse code collapses to -1 here.
        if (status != 0) {
            return -1;
        }
        return 0;
    }

    /**
     * Builds CountryGroups from an array of objects and returns an empty list for null or empty
     * input. On any JSONException, and whenever one entry has no country array or an empty one, it
     * returns an empty list. Groups already built from earlier entries are dropped in those cases.
     */
    public List<CountryGroup> parseCountryGroups(JSONArray jSONArray) {
        if (jSONArray == null || jSONArray.length() == 0) {
            return new ArrayList<>();
        }
        try {
            ArrayList<CountryGroup> arrayList = new ArrayList<>(16);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                CountryGroup countryGroup = new CountryGroup();
                countryGroup.name = jSONObject.getString(StringDecoder.decode(""));
                // The values are discarded. These calls only make getString throw when the fields
                // are absent, which empties the whole result.
                jSONObject.getString(StringDecoder.decode(""));
                jSONObject.getString(StringDecoder.decode(""));
                JSONArray jSONArray2 = null;
                // The country array may sit under either of two keys, and the first key present
                // wins.
                if (jSONObject.has(StringDecoder.decode(""))) {
                    jSONArray2 = jSONObject.getJSONArray(StringDecoder.decode(""));
                } else if (jSONObject.has(StringDecoder.decode(""))) {
                    jSONArray2 = jSONObject.getJSONArray(StringDecoder.decode(""));
                } else {
                    Logger.w(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
                HashSet<String> hashSet = new HashSet<>(16);
                // One entry without countries ends the method with an empty list rather than
                // skipping that entry.
                if (jSONArray2 == null || jSONArray2.length() == 0) {
                    return new ArrayList<>();
                }
                for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                    hashSet.add((String) jSONArray2.get(i2));
                }
                countryGroup.countries = hashSet;
                arrayList.add(countryGroup);
            }
            return arrayList;
        } catch (JSONException e) {
            Object[] objArr = {StringUtils.anonymizeMessage(e.getMessage())};
            Logger.w(StringDecoder.decode(""),
                    StringDecoder.decode(""), objArr);
            return new ArrayList<>();
        }
    }

    /**
     * Returns null when the cache is unset, str is empty or unknown, no country can be resolved,
     * or no group matches. z decides whether a remote country lookup blocks this call.
     */
    public Map<String, String> getServiceAddresses(Context context, GrsCacheManager cacheManager, GrsBaseInfo grsBaseInfo,
            String str, boolean z) {
        ServiceCache cache = serviceCache;
        String country = null;
        if (cache == null) {
            Logger.w(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return null;
        }
        ServiceEntry serviceEntry;
        if (TextUtils.isEmpty(str)) {
            Logger.w(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            serviceEntry = null;
        } else {
            // Keys in services are the service names that parseServices stored.
            serviceEntry = (ServiceEntry) ((Map) cache.services).get(str);
        }
        if (serviceEntry == null) {
            Object[] objArr = {str};
            Logger.w(StringDecoder.decode(""),
                    StringDecoder.decode(""), objArr);
            return null;
        }
        String policy = serviceEntry.countryPolicy;
        String tag = CountryCodes.TAG;
        // Pick the country to route by, trying each source named in the service's policy in turn
        resolve:
        {
            // An empty policy leaves country null, so the method returns null below. Two fixed
            // policy values set a constant country instead. Any other policy is read as a list of
            // country sources.
            if (TextUtils.isEmpty(policy)) {
                Logger.w(CountryCodes.TAG, StringDecoder.decode(""));
            } else if (!StringDecoder.decode("").equals(policy)
                    && !StringDecoder.decode("").equals(policy)) {
                country = grsBaseInfo.getSerCountry();
                String regCountry = grsBaseInfo.getRegCountry();
                String issueCountry = grsBaseInfo.getIssueCountry();
                // Tokens are trimmed, and their order in the policy is their priority. Example: a
                // policy naming the registration source before the issue source uses the
                // registration country when it is non-empty and not the excluded constant.
                // Otherwise it moves on to the next token.
                for (String source : policy.split(StringDecoder.decode(""))) {
                    if (CountryCodes.COUNTRY_SOURCES.contains(source.trim())) {
                        String serSource = source.trim();
                        String logTag;
                        StringBuilder builder;
                        String logPrefix;
                        // The service country was already copied into country above, so this
                        // branch only prepares the shared log line.
                        if (StringDecoder.decode("").equals(serSource) && !TextUtils.isEmpty(country)
                                && !StringDecoder.decode("").equals(country)) {
                            logTag = CountryCodes.TAG;
                            builder = new StringBuilder();
                            logPrefix = "";
                        } else {
                            String regSource = source.trim();
                            if (StringDecoder.decode("").equals(regSource) && !TextUtils.isEmpty(regCountry)
                                    && !StringDecoder.decode("").equals(regCountry)) {
                                Logger.i(CountryCodes.TAG,
                                        StringDecoder.decode("")
                                        + regCountry);
                                country = regCountry;
                                break resolve;
                            }
                            String issueSource = source.trim();
                            if (StringDecoder.decode("").equals(issueSource) && !TextUtils.isEmpty(issueCountry)
                                    && !StringDecoder.decode("").equals(issueCountry)) {
                                Logger.i(CountryCodes.TAG,
                                        StringDecoder.decode("")
                                        + issueCountry);
                                country = issueCountry;
                                break resolve;
                            }
                            String geoSource = source.trim();
                            // A recognised token whose country is unusable, and which is not the
                            // cached-lookup source, falls through to the next token.
                            if (!StringDecoder.decode("").equals(geoSource)) {
                                continue;
                            }
                            // The cached-lookup source parses a stored value with
                            // GrsUrlQuery.parseUrls and takes the country from one key. That
                            // country may be null or empty.
                            Map<String, String> cachedMap = GrsUrlQuery.parseUrls(
                                    cacheManager.cacheStore.getValue(StringDecoder.decode(""), ""),
                                    StringDecoder.decode(""));
                            String countryKey = StringDecoder.decode("");
                            country = (String) ((HashMap) cachedMap).get(countryKey);
                            String cachedMessage = SharedSteps.join("", new StringBuilder(), country);
                            Logger.i(StringDecoder.decode(""), cachedMessage);
                            // The stored time is parsed only when it matches the decoded pattern.
                            // A value that is absent, fails the pattern, or overflows a long
                            // leaves time at 0 for ExpiryChecker.
                            String timeValue = cacheManager.cacheStore.getValue(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            boolean empty = TextUtils.isEmpty(timeValue);
                            long time = 0L;
                            if (!empty && timeValue.matches(StringDecoder.decode(""))) {
                                try {
                                    time = Long.parseLong(timeValue);
                                } catch (NumberFormatException e) {
                                    Logger.w(StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            e);
                                }
                            }
                            // Refreshes when the cached country is empty or its time has expired.
                            // It builds a request for one service and merges the request's
                            // parameters into the backup preferences through AppLog.update, saving
                            // only a non-empty result.
                            if (TextUtils.isEmpty(country) || ExpiryChecker.isExpired(time)) {
                                GrsParams grsParams = new GrsParams(grsBaseInfo, context);
                                String serviceName = StringDecoder.decode("");
                                grsParams.serviceList.add(serviceName);
                                PrefsStore prefsStore = cacheManager.backupStore;
                                if (prefsStore != null) {
                                    String stored = prefsStore.getValue(StringDecoder.decode(""), "");
                                    String updated;
                                    try {
                                        updated = AppLog.update(stored, grsParams.build());
                                    } catch (JSONException e) {
                                        Object[] objArr = {StringUtils.anonymizeMessage(e.getMessage())};
                                        Logger.w(StringDecoder.decode(""),
                                                StringDecoder.decode(""),
                                                objArr);
                                        updated = null;
                                    }
                                    if (!TextUtils.isEmpty(updated)) {
                                        prefsStore.putValue(StringDecoder.decode(""), updated);
                                    }
                                }
                                // With z true, the country comes from the blocking fetchRoute
                                // response, and it keeps the cached value if the response is null.
                                // With z false, an async fetch is started and this call goes on
                                // with the cached value.
                                if (z) {
                                    HttpResponse response = cacheManager.callback.fetchRoute(grsParams,
                                            StringDecoder.decode(""), prefsStore);
                                    if (response != null) {
                                        Map<String, String> responseMap = GrsUrlQuery.parseUrls(response.content,
                                                StringDecoder.decode(""));
                                        String responseKey = StringDecoder.decode("");
                                        country = (String) ((HashMap) responseMap).get(responseKey);
                                    }
                                    String responseMessage = SharedSteps.join("",
                                            new StringBuilder(), country);
                                    Logger.i(StringDecoder.decode(""), responseMessage);
                                } else {
                                    Logger.i(StringDecoder.decode(""),
                                            StringDecoder.decode(""));
                                    cacheManager.callback.fetchRouteAsync(grsParams, null,
                                            StringDecoder.decode(""), prefsStore);
                                }
                            }
                            logTag = CountryCodes.TAG;
                            builder = new StringBuilder();
                            logPrefix = "";
                        }
                        // Both the service-country and cached-lookup paths log the chosen value
                        // and stop resolving. On the cached path it may still be null, which ends
                        // the method at the null check.
                        Logger.i(logTag, builder.append(StringDecoder.decode(logPrefix)).append(country).toString());
                        break resolve;
                    }
                }
                // Reached when no token names a known source, so an empty country goes on to the
                // group lookup.
                country = "";
            } else {
                Logger.v(CountryCodes.TAG, StringDecoder.decode(""));
                country = StringDecoder.decode("");
            }
        }
        // Only an empty policy or a null cached-lookup result reaches here.
        if (country == null) {
            Object[] objArr = {serviceEntry.countryPolicy};
            Logger.w(StringDecoder.decode(""),
                    StringDecoder.decode(""), objArr);
            return null;
        }
        List<CountryGroup> list = serviceEntry.countryGroups;
        String groupName;
        // With per-service groups, a fresh map is seeded with one fixed pair. Every group
        // containing the issue, registration, service or resolved country then maps that country
        // to the group's name. Later groups overwrite earlier ones, so a country listed in groups
        // A then B resolves to B. Only the resolved country's entry is read afterwards.
        if (list != null && list.size() != 0) {
            ConcurrentHashMap<String, String> concurrentHashMap = new ConcurrentHashMap<>(16);
            concurrentHashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            for (CountryGroup countryGroup : list) {
                if (countryGroup.countries.contains(grsBaseInfo.getIssueCountry())) {
                    concurrentHashMap.put(grsBaseInfo.getIssueCountry(), countryGroup.name);
                }
                if (countryGroup.countries.contains(grsBaseInfo.getRegCountry())) {
                    concurrentHashMap.put(grsBaseInfo.getRegCountry(), countryGroup.name);
                }
                if (countryGroup.countries.contains(grsBaseInfo.getSerCountry())) {
                    concurrentHashMap.put(grsBaseInfo.getSerCountry(), countryGroup.name);
                }
                if (countryGroup.countries.contains(country)) {
                    Logger.v(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    concurrentHashMap.put(country, countryGroup.name);
                }
            }
            groupName = concurrentHashMap.get(country);
        } else {
            // Without per-service groups, the shared countryGroupMap decides the group name.
            groupName = countryGroupMap.get(country);
        }
        // Returns null when no group carries the chosen name, so callers cannot tell this from the
        // other failures.
        ServiceGroup serviceGroup = serviceEntry.getGroup(groupName);
        if (serviceGroup == null) {
            return null;
        }
        return serviceGroup.addresses;
    }

    /**
     * Adds one ServiceEntry per new service name to serviceCache. It throws JSONException on a
     * missing required field, and entries stored before the failure stay stored. The failing name
     * stays in parsedServices without an entry, so later calls skip it.
     */
    public void parseServices(JSONArray jSONArray) throws JSONException {
        if (jSONArray == null || jSONArray.length() == 0) {
            return;
        }
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            ServiceEntry serviceEntry = new ServiceEntry();
            String string = jSONObject.getString(StringDecoder.decode(""));
            if (!parsedServices.contains(string)) {
                parsedServices.add(string);
                if (servicesEnabled) {
                    serviceEntry.countryPolicy = jSONObject.getString(StringDecoder.decode(""));
                    JSONArray jSONArray2 = jSONObject.getJSONArray(StringDecoder.decode(""));
                    for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                        JSONObject jSONObject2 = (JSONObject) jSONArray2.get(i2);
                        ServiceGroup serviceGroup = new ServiceGroup();
                        // A group's name comes from either of two keys, or else a decoded default.
                        String string2 = StringDecoder.decode("");
                        if (jSONObject2.has(StringDecoder.decode(""))) {
                            string2 = jSONObject2.getString(StringDecoder.decode(""));
                        } else if (jSONObject2.has(StringDecoder.decode(""))) {
                            string2 = jSONObject2.getString(StringDecoder.decode(""));
                        } else {
                            Object[] objArr = {string};
                            Logger.v(StringDecoder.decode(""),
                                    StringDecoder.decode(""), objArr);
                        }
                        serviceGroup.name = string2;
                        JSONObject jSONObject3 = jSONObject2.getJSONObject(StringDecoder.decode(""));
                        ConcurrentHashMap<String, String> concurrentHashMap = new ConcurrentHashMap<>(16);
                        Iterator<String> keys = jSONObject3.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            String string3 = jSONObject3.getString(next);
                            // Address pairs with an empty key or an empty value are left out of
                            // the map.
                            if (!TextUtils.isEmpty(next) && !TextUtils.isEmpty(string3)) {
                                concurrentHashMap.put(next, jSONObject3.getString(next));
                            }
                        }
                        serviceGroup.addresses = concurrentHashMap;
                        String str = serviceGroup.name;
                        // Groups with an empty name are dropped, and a later group with the same
                        // name replaces an earlier one.
                        if (!TextUtils.isEmpty(str)) {
                            serviceEntry.groups.put(str, serviceGroup);
                        }
                    }
                    List<CountryGroup> list = null;
                    // Country groups are read from either of two keys, and a service with neither
                    // key stores a null list. That null list makes getServiceAddresses use
                    // countryGroupMap.
                    if (jSONObject.has(StringDecoder.decode(""))) {
                        list = parseCountryGroups(jSONObject.getJSONArray(StringDecoder.decode("")));
                    } else if (jSONObject.has(StringDecoder.decode(""))) {
                        list = parseCountryGroups(jSONObject.getJSONArray(StringDecoder.decode("")));
                    } else {
                        Logger.i(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }
                    serviceEntry.countryGroups = list;
                    if (serviceCache == null) {
                        serviceCache = new ServiceCache(1);
                    }
                    ServiceCache cache = serviceCache;
                    // Services with an empty name are tracked in parsedServices but never stored.
                    if (!TextUtils.isEmpty(string)) {
                        ((Map) cache.services).put(string, serviceEntry);
                    }
                }
            }
        }
    }

    public abstract int parseServiceConfig(String str);

    public abstract int parseGroupConfig(String str);

    /**
     * Returns one address by key str2 from the service's map. It returns null when there is no map
     * or the key is absent.
     */
    public String getServiceAddress(Context context, GrsCacheManager cacheManager, GrsBaseInfo grsBaseInfo, String str,
            String str2, boolean z) {
        Map<String, String> addresses = getServiceAddresses(context, cacheManager, grsBaseInfo, str, z);
        if (addresses == null) {
            Object[] objArr = {str};
            Logger.w(StringDecoder.decode(""),
                    StringDecoder.decode(""), objArr);
            return null;
        }
        return addresses.get(str2);
    }

    public abstract int parseAppConfig(String str);

    /**
     * Reads the top-level service array under one key and returns 0, or -1 on JSONException.
     * Entries stored before the failure remain in the cache.
     */
    public int parseServicesFromJson(String str) {
        try {
            parseServices(new JSONObject(str).getJSONArray(StringDecoder.decode("")));
            return 0;
        } catch (JSONException e) {
            Object[] objArr = {StringUtils.anonymizeMessage(e.getMessage())};
            Logger.w(StringDecoder.decode(""),
                    StringDecoder.decode(""), objArr);
            return -1;
        }
    }
}
