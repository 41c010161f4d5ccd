/*
 * Holds one project detail entry. ProjectdetailAdapter shows only the title, name and time. The
 * code, cityname, category and changjia fields describe the project itself, and list carries
 * label, type and value rows of type ProjectdetailsTypeBean. All values are Strings and start as
 * null.
 */
package com.example.jdtx.bean;

import java.util.List;

//项目详情: 第0项为项目本身, 其后为已完成的各步骤
public class ProjectdetailsBean {

    private String title;
    private String name;
    private String time;
    private String id;
    private String code;
    private String cityname;
    private String category;
    private String changjia;
    private String statusDescription;
    /**
     * Has no default, so getList returns null until setList is called; code that reads it must
     * expect null on entries built without it.
     */
    private List<ProjectdetailsTypeBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getChangjia() {
        return changjia;
    }

    public void setChangjia(String changjia) {
        this.changjia = changjia;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public List<ProjectdetailsTypeBean> getList() {
        return list;
    }

    public void setList(List<ProjectdetailsTypeBean> list) {
        this.list = list;
    }
}
