/*
 * Builds and serializes an ad session's ownership settings, and holds a process-wide cookie
 * manager for outgoing HTTP requests. createAdSessionConfig checks the impression owner before
 * construction, and toJson writes the stored owners plus a fixed isolation flag. The cookie side
 * is static: initCookieManager must run first, or applyCookies adds nothing.
 */
package com.startapp.common.session;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.Preconditions;
import unnamed.JsonUtils;
import unnamed.Owner;

public final class AdSessionConfig {
	private final boolean isolateVerificationScripts;
	private final Owner impressionOwner;
	private final Owner videoEventsOwner;
	/**
	 * Shared by every instance; it stays null until initCookieManager runs on API level 9 or
	 * later.
	 */
	private static CookieManager cookieManager;

	private AdSessionConfig(Owner impressionOwner, Owner videoEventsOwner) {
		this.impressionOwner = impressionOwner;
		// A null video events owner is stored as Owner.NONE, so isNativeVideoEventsOwner returns
		// false.
		if (videoEventsOwner == null) {
			this.videoEventsOwner = Owner.NONE;
		} else {
			this.videoEventsOwner = videoEventsOwner;
		}

		this.isolateVerificationScripts = false;
	}

	public static void initCookieManager(Context cxt) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			cookieManager = new CookieManager(new AppCookieStore(cxt), CookiePolicy.ACCEPT_ALL);
		}
	}

	public final boolean isNativeImpressionOwner() {
		return Owner.NATIVE == this.impressionOwner;
	}

	public final boolean isNativeVideoEventsOwner() {
		return Owner.NATIVE == this.videoEventsOwner;
	}

	public final JSONObject toJson() {
		JSONObject json = new JSONObject();
		JsonUtils.put(json, "impressionOwner", this.impressionOwner);
		JsonUtils.put(json, "videoEventsOwner", this.videoEventsOwner);
		// Always written as false, matching the value fixed in the constructor.
		JsonUtils.put(json, "isolateVerificationScripts", Boolean.FALSE);
		return json;
	}

	// Adds the stored cookies for the given URL to the connection's request headers.
	public static void applyCookies(HttpURLConnection conn, String url) throws IOException {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			CookieManager manager = cookieManager;
			if (manager != null) {
				Map<String, List<String>> cookies = manager.get(URI.create(url), conn.getRequestProperties());
				// A non-empty cookie list is joined into one header, e.g. ["a=1", "b=2"] becomes
				// "a=1; b=2".
				if (cookies != null && cookies.size() > 0 && cookies.get("Cookie").size() > 0) {
					conn.addRequestProperty("Cookie", TextUtils.join("; ", cookies.get("Cookie")));
				}
			}
		}
	}

	public static CookieManager getCookieManager() {
		return cookieManager;
	}

	public static AdSessionConfig createAdSessionConfig(Owner impressionOwner, Owner videoEventsOwner) {
		Preconditions.checkNotNull(impressionOwner, "Impression owner is null");
		// NONE passes the null check but is still rejected here.
		if (impressionOwner.equals(Owner.NONE)) {
			throw new IllegalArgumentException("Impression owner is none");
		} else {
			return new AdSessionConfig(impressionOwner, videoEventsOwner);
		}
	}
}
