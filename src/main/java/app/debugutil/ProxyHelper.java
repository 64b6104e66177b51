package app.debugutil;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

public abstract class ProxyHelper {

  /**
   * Null handler gives null. clazz must be an interface; the proxy uses ProxyHelper's class
   * loader.
   */
  public static Object newProxy(Class<?> clazz, InvocationHandler invocationHandler) {
    if (invocationHandler == null) {
      return null;
    }
    return clazz.cast(
        Proxy.newProxyInstance(
            ProxyHelper.class.getClassLoader(), new Class<?>[] {clazz}, invocationHandler));
  }

  /**
   * Checks whether the collection contains the value; on eng and userdebug builds the value with a
   * ":dev" suffix is accepted as well.
   */
  public static boolean containsWithDevSuffix(Collection<String> collection, String value) {
    // && binds first, so the ":dev" form is checked only when the plain value is missing.
    return collection.contains(value)
        || isEngOrUserdebugBuild() && collection.contains(value + ":dev");
  }

  private static boolean isEngOrUserdebugBuild() {
    return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
  }
}
