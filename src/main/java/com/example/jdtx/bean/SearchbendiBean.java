/*
 * LitePal model whose title is saved as a database row and listed by BendisearchAdapter.
 */
package com.example.jdtx.bean;

import org.litepal.crud.DataSupport;

public class SearchbendiBean extends DataSupport {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
