/*
 * Checks the ad session config factory and its cookie helper. A null or NONE impression owner is
 * refused with a fixed message, and a null video owner turns into Owner.NONE. toJson writes both
 * owners and an isolation flag in a fixed key order. Cookies held in the shared cookie manager are
 * copied into a connection's Cookie header, joined by "; ".
 */
package com.startapp.common.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Owner;

@RunWith(RobolectricTestRunner.class)
public class AdSessionConfigTest {
    @Test
    public void rejectsNullOrNoneImpressionOwner() {
        assertEquals("Impression owner is null", assertThrows(IllegalArgumentException.class,
                () -> AdSessionConfig.createAdSessionConfig(null, Owner.NATIVE)).getMessage());
        assertEquals("Impression owner is none", assertThrows(IllegalArgumentException.class,
                () -> AdSessionConfig.createAdSessionConfig(Owner.NONE, Owner.NATIVE)).getMessage());
    }

    @Test
    public void nullVideoOwnerBecomesNone() {
        // opt returns the stored value itself, so this expects the enum object rather than its
        // text.
        assertEquals(Owner.NONE, AdSessionConfig.createAdSessionConfig(Owner.NATIVE, null).toJson().opt("videoEventsOwner"));
    }

    @Test
    public void toJsonWritesOwnersAndIsolation() {
        assertEquals("{\"impressionOwner\":\"javascript\",\"videoEventsOwner\":\"native\",\"isolateVerificationScripts\":false}",
                AdSessionConfig.createAdSessionConfig(Owner.JAVASCRIPT, Owner.NATIVE).toJson().toString());
    }

    @Test
    public void appliesStoredCookiesJoinedBySemicolon() throws Exception {
        // The manager is set up from the application context before its store is filled.
        AdSessionConfig.initCookieManager(RuntimeEnvironment.getApplication());
        String url = "http://localhost/ad";
        for (String name : new String[] {"a", "b"}) {
            HttpCookie cookie = new HttpCookie(name, "1");
            // A new HttpCookie defaults to version 1, whose header form quotes the value and adds
            // attributes. Version 0 gives the plain "a=1" form that the assertion expects.
            cookie.setVersion(0);
            cookie.setPath("/");
            AdSessionConfig.getCookieManager().getCookieStore().add(URI.create(url), cookie);
        }
        // Opening the connection does not connect it, so request properties can still be set and
        // read back.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        AdSessionConfig.applyCookies(conn, url);
        assertEquals("a=1; b=1", conn.getRequestProperty("Cookie"));
    }
}
