/*
 * Constant interface addresses, each built at class initialization by appending a relative path to
 * SERVER. Callers use these strings directly, so changing SERVER moves every address at once.
 */
package com.example.jdtx.utils;

public class Urls {

    /**
     * Keep the trailing slash, because every path below is appended without a leading one.
     */
    public final static String SERVER = "http://pm.backend.example/";//服务器地址

    public final static String URL_LOGIN = SERVER + "api/login/index.html";//登录
    public final static String URL_HOME = SERVER + "api/index/index.html";//首页信息
    public final static String URL_INFO = SERVER + "api/user/info.html";//用户基本信息
    public final static String URL_MODIFYPHONE = SERVER + "api/user/updatephone.html";//修改手机
    public final static String URL_MODIFYCODE = SERVER + "api/user/updatepwd.html";//修改密码
    public final static String URL_SEARCH = SERVER + "api/project/list.html";//搜索
    public final static String URL_PROJECTDETAILS = SERVER + "api/project/apiprojectdetail.html";//项目详细信息
    public final static String URL_PROJECTFORM = SERVER + "api/project/apiprojectform.html";//项目创建表单
    public final static String URL_GETADDINFO= SERVER + "api/project/category.html";//获取数据
    public final static String URL_CREATEPROJECT= SERVER + "api/project/create.html";//创建立项
    public final static String URL_SAVEPROJECTDATA= SERVER + "api/project/Savenextstepdata.html";//保存下一步表单
    public final static String URL_FILEUPLOAD= SERVER + "api/file/fileupload.html";//上传文件
    /**
     * Same path as URL_SEARCH and URL_ZIYINGPROJECTLIST, so all three request one endpoint and
     * differ only by name.
     */
    public final static String URL_CITYLIST= SERVER + "api/project/list.html";//获取项目类型
    public final static String URL_CITY= SERVER + "api/project/citylist.html";//获取城市
    public final static String URL_MEMBER= SERVER + "api/project/userlist.html";//获取项目成员
    public final static String URL_CHECKSHEJI= SERVER + "api/project/checksheji.html";//认为设计经理
    public final static String URL_CHECKXIETIAO= SERVER + "api/project/checkxietiao.html";//认为协调经理
    public final static String URL_XIAOXILIST= SERVER + "api/notify/list.html";//消息列表
    public final static String URL_SETYIDU= SERVER + "api/notify/read.html";//设置已读
    public final static String URL_GETXIAOXICOUNT= SERVER + "api/notify/count.html";//消息数量

    public final static String URL_ZIYINGPROJECTLIST = SERVER + "api/project/list.html";//自营项目列表接口
    /**
     * URL_DISANFANGPROJECTLIST and URL_THREESEARCH hold the same path, so third-party listing and
     * search request one endpoint.
     */
    public final static String URL_DISANFANGPROJECTLIST = SERVER + "api/project2/list.html";//第三方项目列表接口
    public final static String URL_THREESEARCH = SERVER + "api/project2/list.html";//第三方搜索项目列表接口
    /**
     * Sits under index rather than project2, unlike the other third-party paths.
     */
    public final static String URL_THREETYPELIST = SERVER + "api/index/globlist.html";//第三方全局变量
    /**
     * Third-party paths mirror the self-run ones under project2 instead of project; the capital A
     * here differs from the self-run apiprojectform.
     */
    public final static String URL_GETTHREEPROJECTFORM = SERVER + "api/project2/Apiprojectform.html";//获取第三方立项表单
    public final static String URL_ADDTHREEPROJECT = SERVER + "api/project2/create.html";//保存第三方立项表单
    public final static String URL_SAVETHREEPROJECTDATA = SERVER + "api/project2/Savenextstepdata.html";//保存第三方立项下一步
    public final static String URL_THREEPROJECTDETAILS = SERVER + "api/project2/apiprojectdetail.html";//第三方项目详情页

}
