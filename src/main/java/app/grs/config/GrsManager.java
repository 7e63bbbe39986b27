/*
 * Keeps one configuration-backed GRS manager per package-and-device key and answers
 * service-address queries from it. Loading picks an app-specific or asset-based config store, then
 * feeds each asset file that matches a name pattern into that store. All queries and cache
 * clearing run under one shared lock. When a query finds nothing after `clearCache` has marked the
 * store refreshed, the config is reloaded, countries are remapped and the query is retried once.
 */
package app.grs.config;

import grscommon.ServiceCache;

import paths.PathBuilder;

import android.content.Context;
import android.support.v4.media.session.SharedSteps;
import android.text.TextUtils;

import com.huawei.hms.framework.common.AssetsUtil;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import app.config.store.GrsCacheManager;

import grsmodel.CountryGroup;

import strings.StringDecoder;

import app.util.AssetTextReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrsManager
{
	/**
	 * This is a single lock shared by every instance, so queries and clears for different keys
	 * also wait on each other.
	 */
	public static final Object instanceLock = new Object();
	/**
	 * Each constructor registers itself here under the package name followed by `uniqueCode()`. A
	 * later instance for the same key replaces the earlier one.
	 */
	public static final Map<String, GrsManager> instanceCache = new ConcurrentHashMap<>(16);

	public GrsConfigStore config;

	public GrsManager(Context context, GrsBaseInfo grsBaseInfo, boolean isIntl)
	{
		loadConfig(context, isIntl);

		instanceCache.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
	}

	/**
	 * This does nothing if no manager is registered under the key. Otherwise it empties the cached
	 * service map and sets `refreshed`, so the next empty query triggers a reload.
	 */
	public static void clearCache(Context context, GrsBaseInfo grsBaseInfo)
	{
		GrsManager mgr = GrsManager.getInstance(context.getPackageName(), grsBaseInfo);
		if (mgr != null)
		{
			Logger.i(StringDecoder.decode(""), StringDecoder.decode(""));

			synchronized (instanceLock)
			{
				GrsConfigStore current = mgr.config;
				ServiceCache cache = current.serviceCache;
				if (cache != null)
				{
					Map entries = (Map) cache.services;
					if (entries != null)
					{
						entries.clear();
					}
					current.refreshed = true;
				}
			}
		}
	}

	public static GrsManager getInstance(String packageName, GrsBaseInfo grsBaseInfo) 
	{
		// The lookup key is built with `PathBuilder` from the package name and the unique code.
		return instanceCache.get(PathBuilder.newBuilder(packageName).append(grsBaseInfo.uniqueCode()).toString());
	}

	/**
	 * This tries the current store first. Only an empty result combined with the refreshed flag
	 * causes a reload with the extended format forced on, then a single retry whose result is
	 * returned even if it is still empty.
	 */
	public String queryService(Context context, GrsCacheManager cacheMode, GrsBaseInfo grsBaseInfo, String serviceName, String serviceKey, boolean allowCacheExp)
	{
		synchronized (instanceLock)
		{
			String serviceUrl = config.getServiceAddress(context, cacheMode, grsBaseInfo, serviceName, serviceKey, allowCacheExp);
			if (!TextUtils.isEmpty(serviceUrl))
			{
				return serviceUrl;
			}
			else if (config.refreshed)
			{
				loadConfig(context, true);
				mapCountries(grsBaseInfo);
				instanceCache.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
				return config.getServiceAddress(context, cacheMode, grsBaseInfo, serviceName, serviceKey, allowCacheExp);
			}
			return serviceUrl;
		}
	}

	public Map<String, String> queryUrls(Context context, GrsCacheManager cacheMode, GrsBaseInfo grsBaseInfo, String serviceName, boolean allowCacheExp)
	{
		synchronized (instanceLock)
		{
			Map<String, String> services = config.getServiceAddresses(context, cacheMode, grsBaseInfo, serviceName, allowCacheExp);
			
			// A null map and an empty map are treated the same when deciding whether to reload.
			if ((services == null || services.isEmpty()) && config.refreshed)
			{
				loadConfig(context, true);
				mapCountries(grsBaseInfo);
				instanceCache.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
				return config.getServiceAddresses(context, cacheMode, grsBaseInfo, serviceName, allowCacheExp);
			}

			return services;
		}
	}

	/**
	 * Maps each of the issue, registration and service countries to the name of a group that
	 * contains it. If several groups contain the same country, the last one iterated wins. A fixed
	 * entry is always written first.
	 */
	public void mapCountries(GrsBaseInfo info)
	{
		config.countryGroupMap.put(StringDecoder.decode(""), StringDecoder.decode(""));

		if (config.countryGroups != null && !config.countryGroups.isEmpty())
		{
			for (CountryGroup group : config.countryGroups)
			{
				if (group.countries.contains(info.getIssueCountry()))
				{
					config.countryGroupMap.put(info.getIssueCountry(), group.name);
				}
				
				if (group.countries.contains(info.getRegCountry()))
				{
					config.countryGroupMap.put(info.getRegCountry(), group.name);
				}
				
				if (group.countries.contains(info.getSerCountry()))
				{
					config.countryGroupMap.put(info.getSerCountry(), group.name);
				}
			}
			
			// The groups are cleared after mapping, so a later call only writes the fixed entry
			// until the config is reloaded.
			config.countryGroups = null;
		}
	}

	/**
	 * `extendedFormat` is passed to each store constructor; in `GrsAssetParser` it becomes
	 * `servicesEnabled`.
	 */
	public void loadConfig(Context context, boolean extendedFormat)
	{
		String brand = GrsApp.getInstance().getBrand("");
		String[] configFiles = AssetsUtil.list(context, brand);
		List<String> fileNames;
		// If the brand folder cannot be listed, the name checks and the asset loop below are
		// skipped.
		if (configFiles == null)
		{
			fileNames = new ArrayList<>();
		}
		else
		{
			fileNames = Arrays.asList(configFiles);
		}

		String appConfigPath = GrsApp.getInstance().getAppConfigName();
		String message = SharedSteps.join("", new StringBuilder(), appConfigPath);
		Logger.i(StringDecoder.decode(""), message);

		// The default store is replaced only when the listed file exists or an app config name is
		// set. The asset parser is used only if that replacement did not report `loaded`.
		config = new AppGrsConfig(false, extendedFormat);

		if (fileNames.contains(StringDecoder.decode("")) || !TextUtils.isEmpty(appConfigPath))
		{
			config = new AppGrsConfig(context, appConfigPath, extendedFormat);
		}

		if (!config.loaded && fileNames.contains(StringDecoder.decode("")))
		{
			config = new GrsAssetParser(context, extendedFormat);
		}

		GrsConfigStore current = config;
		Objects.requireNonNull(current);

		// parse every asset file whose name matches the pattern
		if (fileNames.size() > 0)
		{
			for (String fileName : fileNames)
			{
				if (Pattern.matches(StringDecoder.decode(""), fileName))
				{
					String content = AssetTextReader.readAsset(GrsApp.getInstance().getBrand(StringDecoder.decode("")) + fileName, context);
					boolean empty = TextUtils.isEmpty(content);
					int result = -1;
					if (!empty)
					{
						if (current.servicesEnabled)
						{
							List<CountryGroup> routes = current.countryGroups;
							// Groups are parsed only while none exist yet, so the first matching
							// file that supplies them wins. Later files go straight to service
							// parsing.
							if (routes == null || routes.isEmpty())
							{
								// The list is reset to empty before parsing, so if this file
								// yields no groups, the next matching file tries again.
								current.countryGroups = new ArrayList<>(16);
								try
								{
									JSONObject rules = new JSONObject(content);
									JSONArray groups = null;
									if (rules.has(StringDecoder.decode("")))
									{
										groups = rules.getJSONArray(StringDecoder.decode(""));
									}
									else if (!rules.has(StringDecoder.decode("")))
									{
										Logger.e(StringDecoder.decode(""), StringDecoder.decode(""));
									}
									else
									{
										groups = rules.getJSONArray(StringDecoder.decode(""));
									}

									if (groups != null)
									{
										current.countryGroups.addAll(current.parseCountryGroups(groups));
										result = 0;
									}
								}
								catch (JSONException e)
								{
									Logger.w(StringDecoder.decode(""), StringDecoder.decode(""),
											StringUtils.anonymizeMessage(e.getMessage()));
								}

								// service definitions are read only once the country groups were parsed
								if (result == 0)
								{
									// If group parsing failed, the file's services are not read
									// and the file is logged as a failure.
									result = current.parseServicesFromJson(content);
								}
							}
							else
							{
								result = current.parseServicesFromJson(content);
							}
						}
						else
						{
							result = current.parseServicesFromJson(content);
						}
					}

					if (result == 0)
					{
						Logger.i(StringDecoder.decode(""), StringDecoder.decode(""), fileName);
					}
					else
					{
						Logger.i(StringDecoder.decode(""), StringDecoder.decode(""), fileName);
					}
				}
			}
		}
	}
}
