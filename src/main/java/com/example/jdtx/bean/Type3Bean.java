/*
 * Third level of the category tree: it adds list3 of Type456Bean children, which starts empty.
 */
package com.example.jdtx.bean;

import java.util.ArrayList;
import java.util.List;

public class Type3Bean extends Type1Bean {

    private List<Type456Bean> list3 = new ArrayList<>();

    public List<Type456Bean> getList3() {
        return list3;
    }

    public void setList3(List<Type456Bean> list3) {
        this.list3 = list3;
    }
}
