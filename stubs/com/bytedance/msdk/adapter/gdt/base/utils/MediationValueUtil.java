// Stand-in for the host's MediationValueUtil.
package com.bytedance.msdk.adapter.gdt.base.utils;

import java.lang.invoke.MethodType;
import java.lang.reflect.Array;

public final class MediationValueUtil {
    public static <T> T objectValue(Object value, Class<T> type, T defaultValue) {
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    // false or 0 for boolean and number types, else null
    public static Object checkClassType(Class<?> returnType) {
        Class<?> type = MethodType.methodType(returnType).unwrap().returnType();
        return type == void.class || type == char.class ? null : Array.get(Array.newInstance(type, 1), 0);
    }
}
