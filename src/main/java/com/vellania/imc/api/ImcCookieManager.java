/*
 * Contract for OkHttp cookie storage: lookup by URL, saving raw cookie strings per path,
 * path-checked saving, single-value reads, setup and clearing.
 */
package com.vellania.imc.api;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.List;

public interface ImcCookieManager {
    List<Cookie> getCookiesForUrl(HttpUrl url);

    void saveCookie(String cookieString, String cookiePath);

    void checkPathThenSaveCookie(HttpUrl url, Cookie cookie);

    String getCookieValue(String cookieName, String cookiePath);

    void initialize();

    void clearCookies();
}
