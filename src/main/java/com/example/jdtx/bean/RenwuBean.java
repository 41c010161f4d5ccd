/*
 * Holds one task entry with an id, a name, a type and a time; RenwuAdapter shows only the name and
 * time.
 */
package com.example.jdtx.bean;

public class RenwuBean {

    private String id;
    private String name;
    private String type;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
