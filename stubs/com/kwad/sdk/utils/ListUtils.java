// Stand-in for the Kuaishou ad SDK's ListUtils (not served by any registry).
package com.kwad.sdk.utils;

import java.util.Collection;

public class ListUtils {
    public static boolean isEmpty(Collection<?> list) { return list == null || list.isEmpty(); }
    public static boolean isNotEmpty(Collection<?> list) { return !isEmpty(list); }

    /** A rule matches a name when equal, or as a prefix when the rule ends with '*'. */
    public static boolean matches(String rule, String name) {
        if (rule == null || name == null) return false;
        if (rule.endsWith("*")) return name.startsWith(rule.substring(0, rule.length() - 1));
        return rule.equals(name);
    }
}
