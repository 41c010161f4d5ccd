/*
 * Holds shared constants: a salt value, the result and request codes that the choosing screens
 * pass around, and the image compression limit.
 */
package com.example.jdtx.base;

public class Constant {

    public final static String MD5STRING = "jdtx2018";//签名盐值

    /**
     * A chooser returns this single result code; the request codes 1 to 7 tell the caller which
     * field the answer belongs to.
     */
    public final static int TYPERESULTCODE = 100;//选择结果
    public final static int TYPE1REQUESTCODE = 1;//项目类别1
    public final static int TYPE2REQUESTCODE = 2;//项目类别2
    public final static int TYPE3REQUESTCODE = 3;//项目类别3
    public final static int TYPE4REQUESTCODE = 4;//项目类别4
    public final static int TYPE5REQUESTCODE = 5;//城市
    public final static int TYPE6REQUESTCODE = 6;//协调人员
    public final static int TYPE7REQUESTCODE = 7;//设计人员

    /**
     * 200 * 1024 = 204800 bytes.
     */
    public final static int maxSize = 200 * 1024;//图片压缩上限(字节)
}
