/*
 * Serializable description of one server interface: request method, ip, path, description, update
 * time and author. Its toString embeds the author's own multi-line text, so printing a ServerModel
 * shows both records.
 */
package com.example.jdtx.model;

import java.io.Serializable;

public class ServerModel implements Serializable {
    private static final long serialVersionUID = -828322761336296999L;
    
    public String method;  //请求方法
    public String ip;      //服务器的 ip
    public String url;     //请求的接口
    public String des;     //接口说明
    public String upload;  //更新时间
    public Author author;  //作者
    
    /**
     * Author is a non-static inner class, so each instance is bound to an enclosing ServerModel,
     * and Java serialization of an Author also writes that enclosing object.
     */
    public class Author implements Serializable {
        private static final long serialVersionUID = 2701611773813762723L;
        
        public String name;     //英文名
        public String fullname; //中文名
        public String github;   //github 地址
        public String address;  //github 上项目的地址
        public String qq;       //qq
        public String email;    //邮箱
        public String des;      //个人描述
        
        @Override
        public String toString() {
            return "Author{" +
                    "\n\tname='" + name + '\'' +
                    "\n\tfullname='" + fullname + '\'' +
                    "\n\tgithub='" + github + '\'' +
                    "\n\taddress='" + address + '\'' +
                    "\n\tqq='" + qq + '\'' +
                    "\n\temail='" + email + '\'' +
                    "\n\tdes='" + des + '\'' +
                    "\n}";
        }
    }
    
    
    /**
     * A null author prints as "author=null"; otherwise Author.toString's braces and lines appear
     * inline.
     */
    @Override
    public String toString() {
        return "ServerModel{" +
                "\n\tmethod='" + method + '\'' +
                "\n\tip='" + ip + '\'' +
                "\n\turl='" + url + '\'' +
                "\n\tdes='" + des + '\'' +
                "\n\tupload='" + upload + '\'' +
                "\n\tauthor=" + author +
                "\n}";
    }
}
