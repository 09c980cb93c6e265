package com.telvatro.baselibrary.config;

/**
 * EventBus event: a key (one of {@link AppEventBusKey}) and its value.
 */
public class AppEventBusBean {

    private final String key;
    private final Object value;

    /**
     * Both fields are final. Value may be of any type, so a receiver casts it according to the
     * key.
     */
    public AppEventBusBean(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
