/*
 * Process-wide map of MutableLiveData channels keyed by string. The first getChannel call for a
 * key creates its channel, and later calls with that key return the same instance.
 */
package com.telvatro.checkcar.util;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public final class LiveDataBus {

    private LiveDataBus() {
    }

    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    private static class SingletonHolder {
        private static final LiveDataBus DATA_BUS = new LiveDataBus();
    }

    public static LiveDataBus get() {
        return SingletonHolder.DATA_BUS;
    }

    /**
     * The type argument only drives the cast, so one key asked for with two types returns the same
     * object.
     */
    public <T> MutableLiveData<T> getChannel(String target, Class<T> type) {
        if (!bus.containsKey(target)) {
            bus.put(target, new MutableLiveData<>());
        }
        return (MutableLiveData<T>) bus.get(target);
    }

    public MutableLiveData<Object> getChannel(String target) {
        return getChannel(target, Object.class);
    }
}
