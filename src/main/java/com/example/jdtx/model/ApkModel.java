/*
 * Serializable app entry holding a name, icon address, download address and priority.
 */
package com.example.jdtx.model;

import java.io.Serializable;
import java.util.Random;

public class ApkModel implements Serializable {
    private static final long serialVersionUID = 2072893447591548402L;
    
    public String name;
    public String iconUrl;
    public String url;
    /**
     * Each new instance draws a random priority from 0 to 99.
     */
    public int priority = new Random().nextInt(100);
    
}
