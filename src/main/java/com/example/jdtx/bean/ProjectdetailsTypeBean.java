/*
 * Holds one labelled value of a project detail, with a type and a needred flag, all kept as
 * Strings. Being Serializable lets it travel inside an Intent or a Bundle.
 */
package com.example.jdtx.bean;

import java.io.Serializable;

public class ProjectdetailsTypeBean implements Serializable {

    private String label;
    private String type;
    private String value;
    private String needred;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getNeedred() {
        return needred;
    }

    public void setNeedred(String needred) {
        this.needred = needred;
    }

}
