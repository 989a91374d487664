package com.elveria.sheshu.function.jalrobex.constant;

/**
 * Props of the ARG lucky draw and their ids.
 */
public enum ArgPropId {
    prop_id_0("0"),
    prop_id_1("1"),
    prop_id_2("2"),
    prop_id_3("3"),
    prop_id_4("4"),
    prop_id_5("5");

    private final String id;

    ArgPropId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
