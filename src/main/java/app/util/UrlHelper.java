package app.util;

import okhttp3.HttpUrl;

import android.net.Uri;

import timber.log.Timber;

import java.util.Objects;

public abstract class UrlHelper {
    private static final HttpUrl BASE_URL = HttpUrl.parse("https://portal.example");
    public static boolean isSocialHost = false;

    public static HttpUrl appendPathAndQueryToBaseUrl(String path) {
        // In certain cases, adding an extra "/app" prefix to the path is necessary
        if (path.contains("/notifications/alert/") || path.contains("/notifications/report/")) {
            path = "/app" + path;
        }

        HttpUrl.Builder builder = BASE_URL != null ? BASE_URL.newBuilder() : null;
        Uri uri = Uri.parse(path);

        if (builder != null) {
            // Segments go after the base URL's path and the fragment is dropped. For a repeated
            // query name, only the first value is kept.
            for (String pathSegment : uri.getPathSegments()) {
                builder.addPathSegment(pathSegment);
            }
            for (String parameterName : uri.getQueryParameterNames()) {
                builder.addQueryParameter(parameterName, uri.getQueryParameter(parameterName));
            }
        }
        Timber.d("appendPathAndQueryToBaseUrl: Made %s", builder != null ? builder.toString() : null);

        return builder != null ? builder.build() : null;
    }

    public static boolean isCsidUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        return httpUrl != null && Objects.equals(httpUrl.host(), "short.example");
    }

    public static boolean isSocialUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null && (httpUrl.toString().contains("social.example") ||
            httpUrl.toString().contains("monitorhub") ||
            Objects.equals(httpUrl.host(), "x.com") ||
            Objects.equals(httpUrl.host(), "twitter.com"))) {
            // This static flag is overwritten on every call, so it reflects only the last URL
            // checked.
            isSocialHost = true;
            return true;
        }

        isSocialHost = false;
        return false;
    }

    public static String getAbsoluteUrl(String path) {
        // Throws NullPointerException when BASE_URL did not parse.
        return Objects.requireNonNull(appendPathAndQueryToBaseUrl(path)).toString();
    }

    public static String getLogoutCause(String uri) {
        if (uri == null) {
            return null;
        }
        Timber.d("getLogoutCauseFromUri() called with: uri = [" + uri + "]");

        // Null when the URI has no cause parameter.
        final String logoutCause = Uri.parse(uri).getQueryParameter("cause");
        Timber.d("getLogoutCauseFromResponse: From Uri: %s", logoutCause);
        return logoutCause;
    }

    public static boolean isDashboardUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        return httpUrl != null && httpUrl.toString().contains("dashboard");
    }

    public static boolean isSameHostAsBase(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        return httpUrl != null && BASE_URL != null && BASE_URL.resolve("/").equals(httpUrl.resolve("/"));
    }
}
