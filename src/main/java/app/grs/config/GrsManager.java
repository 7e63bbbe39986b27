package app.grs.config;

import grscache.ServiceCache;

import textutil.PathBuilder;

import android.content.Context;
import android.support.v4.media.session.OooOO0_2;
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

import grsstore.GrsCacheStore;

import grsmodel.CountryGroup;

import strings.StringDecoder;

import app.util.AssetTextReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrsManager
{
	public static final Object instanceLock = new Object();
	public static final Map<String, GrsManager> instanceCache = new ConcurrentHashMap<>(16);

	public GrsConfigStore config;

	public GrsManager(Context context, GrsBaseInfo grsBaseInfo, boolean isIntl)
	{
		loadConfig(context, isIntl);

		instanceCache.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
	}

	public static void clearCache(Context context, GrsBaseInfo grsBaseInfo)
	{
		GrsManager mgr = GrsManager.getInstance(context.getPackageName(), grsBaseInfo);
		if (mgr != null)
		{
			Logger.i(StringDecoder.decode(""), StringDecoder.decode(""));

			synchronized (instanceLock)
			{
				GrsConfigStore current = mgr.config;
				ServiceCache cache = current.store;
				if (cache != null)
				{
					Map entries = (Map) cache.entries;
					if (entries != null)
					{
						entries.clear();
					}
					current.ready = true;
				}
			}
		}
	}

	public static GrsManager getInstance(String packageName, GrsBaseInfo grsBaseInfo) 
	{
		return instanceCache.get(PathBuilder.build(packageName).append(grsBaseInfo.uniqueCode()).toString());
	}

	public String queryService(Context context, GrsCacheStore cacheMode, GrsBaseInfo grsBaseInfo, String serviceName, String serviceKey, boolean allowCacheExp)
	{
		synchronized (instanceLock)
		{
			String serviceUrl = config.getUrl(context, cacheMode, grsBaseInfo, serviceName, serviceKey, allowCacheExp);
			if (!TextUtils.isEmpty(serviceUrl))
			{
				return serviceUrl;
			}
			else if (config.ready)
			{
				loadConfig(context, true);
				mapCountries(grsBaseInfo);
				instanceCache.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
				return config.getUrl(context, cacheMode, grsBaseInfo, serviceName, serviceKey, allowCacheExp);
			}
			return serviceUrl;
		}
	}

	public Map<String, String> queryUrls(Context context, GrsCacheStore cacheMode, GrsBaseInfo grsBaseInfo, String serviceName, boolean allowCacheExp)
	{
		synchronized (instanceLock)
		{
			Map<String, String> services = config.getServiceUrls(context, cacheMode, grsBaseInfo, serviceName, allowCacheExp);
			
			if ((services == null || services.isEmpty()) && config.ready)
			{
				loadConfig(context, true);
				mapCountries(grsBaseInfo);
				instanceCache.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
				return config.getServiceUrls(context, cacheMode, grsBaseInfo, serviceName, allowCacheExp);
			}

			return services;
		}
	}

	public void mapCountries(GrsBaseInfo info)
	{
		config.cache.put(StringDecoder.decode(""), StringDecoder.decode(""));

		if (config.routes != null && !config.routes.isEmpty())
		{
			for (CountryGroup group : config.routes)
			{
				if (group.countries.contains(info.getIssueCountry()))
				{
					config.cache.put(info.getIssueCountry(), group.name);
				}
				
				if (group.countries.contains(info.getRegCountry()))
				{
					config.cache.put(info.getRegCountry(), group.name);
				}
				
				if (group.countries.contains(info.getSerCountry()))
				{
					config.cache.put(info.getSerCountry(), group.name);
				}
			}
			
			config.routes = null;
		}
	}

	public void loadConfig(Context context, boolean extendedFormat)
	{
		String brand = GrsApp.getInstance().getBrand("");
		String[] configFiles = AssetsUtil.list(context, brand);
		List<String> fileNames;
		if (configFiles == null)
		{
			fileNames = new ArrayList<>();
		}
		else
		{
			fileNames = Arrays.asList(configFiles);
		}

		String appConfigPath = GrsApp.getInstance().getAppConfigName();
		String message = OooOO0_2.OooO00o("", new StringBuilder(), appConfigPath);
		Logger.i(StringDecoder.decode(""), message);

		config = new AppGrsConfig(false, extendedFormat);

		if (fileNames.contains(StringDecoder.decode("")) || !TextUtils.isEmpty(appConfigPath))
		{
			config = new AppGrsConfig(context, appConfigPath, extendedFormat);
		}

		if (!config.enabled && fileNames.contains(StringDecoder.decode("")))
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
					String content = AssetTextReader.read(GrsApp.getInstance().getBrand(StringDecoder.decode("")) + fileName, context);
					boolean empty = TextUtils.isEmpty(content);
					int result = -1;
					if (!empty)
					{
						if (current.extendedFormat)
						{
							List<CountryGroup> routes = current.routes;
							if (routes == null || routes.isEmpty())
							{
								current.routes = new ArrayList<>(16);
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
										current.routes.addAll(current.parseCountryGroupList(groups));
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
									result = current.loadServiceConfig(content);
								}
							}
							else
							{
								result = current.loadServiceConfig(content);
							}
						}
						else
						{
							result = current.loadServiceConfig(content);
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
