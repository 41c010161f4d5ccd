/*
 * Base of a category tree. Type2Bean, Type3Bean and Type456Bean each extend it, and each level
 * adds a list of the next level down.
 */
package com.example.jdtx.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//项目类别: type为提交的参数名, value为参数值, text为显示的名称
public class Type1Bean implements Serializable {

    private String type;
    /**
     * Starts as an empty string rather than null, so getValue can be read before any value is set.
     */
    private String value = "";
    private String text;
    /**
     * Starts empty, so a category with no children returns an empty list rather than null.
     */
    private List<Type2Bean> list = new ArrayList<>();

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Type2Bean> getList() {
        return list;
    }

    public void setList(List<Type2Bean> list) {
        this.list = list;
    }
}
