/*
 * Chooses, loads and parses local GRS routing configuration from JSON held in the app's assets.
 * The constructor reads a fixed local file through the inherited loader and sets `loaded` only
 * when that returns 0. `parseAppConfig` checks the top-level header and records its version.
 * `parseServiceConfig` builds one `ServiceEntry` per service name, including its address groups
 * and optional country groups. `parseGroupConfig` and `parseCountryGroups` turn named country-code
 * lists into `CountryGroup` objects. Each parse method returns 0 on success and -1 on failure.
 */
package app.grs.config;

import grscommon.ServiceCache;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import grsmodel.CountryGroup;
import grsmodel.ServiceEntry;
import grsmodel.ServiceGroup;

import strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrsAssetParser extends GrsConfigStore
{

	/**
	 * `isIntl` sets `servicesEnabled`; when it is false, `parseServiceConfig` records service
	 * names but builds no entries.
	 */
	public GrsAssetParser(Context context, boolean isIntl)
	{
		super();

		this.servicesEnabled = isIntl;

		int initResult = this.loadLocalConfig(StringDecoder.decode(""), context);
		if (initResult == 0)
		{
			this.loaded = true;
		}
	}

	@Override
	public int parseAppConfig(String content)
	{
		// A fresh cache is created before parsing, so a failed parse still leaves an empty cache
		// in place of the old one.
		this.serviceCache = new ServiceCache(1);

		try
		{
			JSONObject cacheJson = new JSONObject(content);
			JSONObject root = cacheJson.getJSONObject(StringDecoder.decode(""));
			String version = root.getString(StringDecoder.decode(""));
			// The long value is discarded, but reading it makes the field required: if it is
			// missing, a `JSONException` is thrown and the method returns -1.
			root.getLong(StringDecoder.decode(""));

			JSONArray arrServices = root.getJSONArray(StringDecoder.decode(""));
			this.serviceCache.version = version;
			// An empty or absent service array counts as failure, even though the version was
			// already stored.
			if (arrServices == null || arrServices.length() == 0)
			{
				return -1;
			}
		}
		catch (JSONException e)
		{
			Logger.w(StringDecoder.decode(""), StringDecoder.decode(""),
					StringUtils.anonymizeMessage(e.getMessage()));
			return -1;
		}

		return 0;
	}

	@Override
	public int parseServiceConfig(String content)
	{
		try
		{
			JSONObject fallback = new JSONObject(content);
			JSONObject services = fallback.getJSONObject(StringDecoder.decode(""));
			Iterator<String> serviceKeys = services.keys();
			while (serviceKeys.hasNext())
			{
				String serviceName = serviceKeys.next();
				ServiceEntry se = new ServiceEntry();
				
				// A name seen in an earlier call or earlier file is skipped, so the first
				// definition wins. The name is recorded even when `servicesEnabled` is false.
				if (this.parsedServices.contains(serviceName))
				{
					continue;
				}
				
				this.parsedServices.add(serviceName);

				JSONObject configSegment = null;

				if (this.servicesEnabled)
				{
					configSegment = services.getJSONObject(serviceName);
					se.countryPolicy = configSegment.getString(StringDecoder.decode(""));
					
					JSONArray serviceUrls = configSegment.getJSONArray(StringDecoder.decode(""));
					
					for (int i = 0; i < serviceUrls.length(); i++)
					{
						JSONObject serviceInfo = (JSONObject) serviceUrls.get(i);
						ServiceGroup entry = new ServiceGroup();
						String url = StringDecoder.decode("");
						if (serviceInfo.has(StringDecoder.decode("")))
						{
							url = serviceInfo.getString(StringDecoder.decode(""));
						}
						else if (!serviceInfo.has(StringDecoder.decode("")))
						{
							Logger.v(StringDecoder.decode(""), StringDecoder.decode(""));
						}
						else
						{
							url = serviceInfo.getString(StringDecoder.decode(""));
						}
						entry.name = url;
						JSONObject headerObj = serviceInfo.getJSONObject(StringDecoder.decode(""));
						// Header pairs with an empty key or an empty value are dropped. For
						// example, `{"a":"x","b":""}` keeps only `a`.
						ConcurrentHashMap<String, String> tmpHeaders = new ConcurrentHashMap<>(16);
						Iterator<String> headerKeys = headerObj.keys();
						while (headerKeys.hasNext())
						{
							String key = headerKeys.next();
							String value = headerObj.getString(key);
							if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
							{
								tmpHeaders.put(key, headerObj.getString(key));
							}
						}
						entry.addresses = tmpHeaders;
						
						String urlKey = entry.name;
						// A group with an empty name is parsed but not stored, so it cannot be
						// looked up.
						if (!TextUtils.isEmpty(urlKey))
						{
							se.groups.put(urlKey, entry);
						}
					}
					
					JSONObject services2 = null;
					if (configSegment.has(StringDecoder.decode("")))
					{
						services2 = configSegment.getJSONObject(StringDecoder.decode(""));
					}
					else if (!configSegment.has(StringDecoder.decode("")))
					{
						Logger.v(StringDecoder.decode(""), StringDecoder.decode(""));
					}
					else
					{
						services2 = configSegment.getJSONObject(StringDecoder.decode(""));
					}
					
					// There are three outcomes here: a missing object gives null, an empty object
					// gives an empty list, and anything else is parsed into groups.
					if (services2 == null)
					{
						se.countryGroups = null;
					}
					else if (services2.length() != 0)
					{
						se.countryGroups = this.parseCountryGroups(services2);
					}
					else
					{
						se.countryGroups = new ArrayList<>();
					}

					// The cache may be null if `parseAppConfig` never ran, so it is created lazily
					// before the first entry is stored.
					if (this.serviceCache == null)
					{
						this.serviceCache = new ServiceCache(1);
					}

					ServiceCache cache = this.serviceCache;
					Objects.requireNonNull(cache);
					if (!TextUtils.isEmpty(serviceName))
					{
						((Map) cache.services).put(serviceName, se);
					}
				}
			}
		}
		catch (JSONException e)
		{
			// A JSON error partway through returns -1, but services already put in the cache stay
			// there.
			Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), StringUtils.anonymizeMessage(e.getMessage()));
			return -1;
		}
		return 0;
	}

	@Override
	public int parseGroupConfig(String content)
	{
		// The group list is replaced on every call, so groups from an earlier call are lost even
		// when this call fails.
		this.countryGroups = new ArrayList<>(16);
		try
		{
			JSONObject rules = new JSONObject(content);
			JSONObject categories = null;
			if (rules.has(StringDecoder.decode("")))
			{
				categories = rules.getJSONObject(StringDecoder.decode(""));
			}
			else if (!rules.has(StringDecoder.decode("")))
			{
				Logger.e(StringDecoder.decode(""), StringDecoder.decode(""));
			}
			else
			{
				categories = rules.getJSONObject(StringDecoder.decode(""));
			}
			
			if (categories == null)
			{
				return -1;
			}
			
			if (categories.length() != 0)
			{
				// An empty categories object succeeds with no groups added.
				this.countryGroups.addAll(this.parseCountryGroups(categories));
			}
			
		}
		catch (JSONException e)
		{
			Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), StringUtils.anonymizeMessage(e.getMessage()));
			return -1;
		}
		return 0;
	}

	/**
	 * Builds one group per key, in the order the object's iterator yields the keys. If any group
	 * lacks a country array, or has an empty one, the whole result is an empty list. For example,
	 * `{A:[x,y], B:[]}` yields no groups at all. A JSON error also yields an empty list, never
	 * null.
	 */
	public final List<CountryGroup> parseCountryGroups(JSONObject categories)
	{
		try
		{
			List<CountryGroup> groups = new ArrayList<>(16);
			Iterator<String> categoryKeys = categories.keys();
			while (categoryKeys.hasNext())
			{
				String category = categoryKeys.next();
				CountryGroup grp = new CountryGroup();
				grp.name = category;
				
				JSONObject grpObj = categories.getJSONObject(category);
				// Both string reads are discarded; they only make these fields required, because a
				// missing one throws.
				grpObj.getString(StringDecoder.decode(""));
				grpObj.getString(StringDecoder.decode(""));
				JSONArray countries = null;
				if (grpObj.has(StringDecoder.decode("")))
				{
					countries = grpObj.getJSONArray(StringDecoder.decode(""));
				}
				else if (!grpObj.has(StringDecoder.decode("")))
				{
					Logger.w(StringDecoder.decode(""), StringDecoder.decode(""));
				}
				else
				{
					countries = grpObj.getJSONArray(StringDecoder.decode(""));
				}
				
				HashSet<String> codes = new HashSet<>(16);
				if (countries != null && countries.length() != 0)
				{
					for (int i = 0; i < countries.length(); i++)
					{
						codes.add((String) countries.get(i));
					}
				}
				else
				{
					return new ArrayList<>();
				}
				
				grp.countries = codes;
				groups.add(grp);
			}

			return groups;
		}
		catch (JSONException e)
		{
			Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), StringUtils.anonymizeMessage(e.getMessage()));
		}
		return new ArrayList<>();
	}
}
