package app.sdk.core.util.singleton;

import java.util.HashMap;
import java.util.Map;

public abstract class Singleton {

  /**
   * get instance
   *
   * @param instanceClass instance class
   * @return Instance
   */
  public static synchronized <E extends Singleton> Singleton getInstance(Class<E> instanceClass) {
    Singleton instance = null;

    if (InstanceMap.getInstances().containsKey(instanceClass)){
      return (Singleton) InstanceMap.getInstances().get(instanceClass);
    }

    try {
      instance = instanceClass.newInstance();
      InstanceMap.getInstances().put(instanceClass, instance);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InstantiationException e) {
      e.printStackTrace();
    }

    return instance;
  }

  public static final class InstanceMap {
    private static Map<Class <? extends Singleton>, Singleton> instances = new HashMap<Class<? extends Singleton>, Singleton>();

    private InstanceMap() {
    }

    public static Map getInstances(){
      return instances;
    }
  }
}
