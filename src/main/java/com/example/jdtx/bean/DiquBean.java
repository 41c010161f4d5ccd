/*
 * Holds an id, a name and a count, all as Strings; DiquAdapter passes the count straight to
 * setText.
 */
package com.example.jdtx.bean;

public class DiquBean {

    private String id;
    private String mDiquName;
    private String mDiquNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getmDiquName() {
        return mDiquName;
    }

    public void setmDiquName(String mDiquName) {
        this.mDiquName = mDiquName;
    }

    public String getmDiquNum() {
        return mDiquNum;
    }

    public void setmDiquNum(String mDiquNum) {
        this.mDiquNum = mDiquNum;
    }

}
