/*
 * Holds one field of a follow-on form, with its label and two lists: choosable users and URLs.
 */
package com.example.jdtx.bean;

import java.util.ArrayList;
import java.util.List;

//下一步表单的一项: name为参数名, type为控件类型(按钮为参数值), label为显示的名称
public class ProjectCommitBean {

    private String name;
    private String type;
    private String label;
    private List<UsertypeBean> listUser;
    /**
     * Starts as an empty list, so getListUrl returns null only after setListUrl(null).
     */
    private List<String> listUrl = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setListUser(List<UsertypeBean> listUser) {
        this.listUser = listUser;
    }

    public List<String> getListUrl() {
        return listUrl;
    }

    public void setListUrl(List<String> listUrl) {
        this.listUrl = listUrl;
    }
}
