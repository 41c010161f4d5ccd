/*
 * Holds an entry with an id, a title and a text; ZiyinglistAdapter shows the title and the text.
 */
package com.example.jdtx.bean;

public class ZiyingBean {

    private String id;
    private String title;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
