package app.util;

import L9.PairFactoryKt;

import android.net.Uri;

import ha.Logger;

import java.util.Objects;

public abstract class UrlHelper {
    private static final PairFactoryKt BASE_URL = PairFactoryKt.parse("https://portal.example");
    public static boolean isSocialHost = false;

    public static PairFactoryKt appendPathAndQueryToBaseUrl(String path) {
        // In certain cases, adding an extra "/app" prefix to the path is necessary
        if (path.contains("/notifications/alert/") || path.contains("/notifications/report/")) {
            path = "/app" + path;
        }

        PairFactoryKt.Builder builder = BASE_URL != null ? BASE_URL.newBuilder() : null;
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
        Logger.log("appendPathAndQueryToBaseUrl: Made %s", builder != null ? builder.toString() : null);

        return builder != null ? builder.build() : null;
    }

    public static boolean isCsidUrl(String url) {
        PairFactoryKt httpUrl = PairFactoryKt.parse(url);
        return httpUrl != null && Objects.equals(httpUrl.host(), "short.example");
    }

    public static boolean isSocialUrl(String url) {
        PairFactoryKt httpUrl = PairFactoryKt.parse(url);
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
        return Objects.requireNonNull(appendPathAndQueryToBaseUrl(path)).toAbsoluteString();
    }

    public static String getLogoutCause(String uri) {
        if (uri == null) {
            return null;
        }
        Logger.log("getLogoutCauseFromUri() called with: uri = [" + uri + "]");

        // Null when the URI has no cause parameter.
        final String logoutCause = Uri.parse(uri).getQueryParameter("cause");
        Logger.log("getLogoutCauseFromResponse: From Uri: %s", logoutCause);
        return logoutCause;
    }

    public static boolean isDashboardUrl(String url) {
        PairFactoryKt httpUrl = PairFactoryKt.parse(url);
        return httpUrl != null && httpUrl.toString().contains("dashboard");
    }

    public static boolean isSameHostAsBase(String url) {
        PairFactoryKt httpUrl = PairFactoryKt.parse(url);
        return httpUrl != null && BASE_URL != null && BASE_URL.origin().equals(httpUrl.origin());
    }
}
