/*
 * Second level of the category tree: it keeps the inherited fields and adds list2 of Type3Bean
 * children.
 */
package com.example.jdtx.bean;

import java.util.ArrayList;
import java.util.List;

public class Type2Bean extends Type1Bean {

    private List<Type3Bean> list2 = new ArrayList<>();

    public List<Type3Bean> getList2() {
        return list2;
    }

    public void setList2(List<Type3Bean> list2) {
        this.list2 = list2;
    }
}
