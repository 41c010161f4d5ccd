/*
 * Serializable wrapper that pairs an error flag with a generic results payload.
 */
package com.example.jdtx.model;

import java.io.Serializable;

public class GankResponse<T> implements Serializable {
    private static final long serialVersionUID = -686453405647539973L;
    public boolean error;
    public T results;
}
