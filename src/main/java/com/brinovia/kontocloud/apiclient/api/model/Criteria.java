package com.brinovia.kontocloud.apiclient.api.model;

/**
 * One name/value criterion passed with a request through setCriteria. The array is stored in the
 * request map as is, so Gson writes each entry as {"name": ..., "value": ...}.
 */
public class Criteria {
    private String name;
    private String value;

    public Criteria(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
