/*
 * Serializable generic envelope holding a numeric code, a message and a typed data payload.
 */
package com.example.jdtx.model;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;
    
    public int code;      //错误码
    public String msg;    //错误描述消息
    public T data;        //数据详细

    /**
     * Prints one field per tab-indented line; data shows through its own toString, or as null.
     */
    @Override
    public String toString() {
        return "LzyResponse{" +
                "\n\tcode=" + code +
                "\n\tmsg='" + msg + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }
}
