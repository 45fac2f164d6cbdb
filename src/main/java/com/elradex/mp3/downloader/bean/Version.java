/*
 * Bmob data object describing a published app version: a name, a description, a numeric code, two
 * package-name fields, a force flag, and the APK as either an uploaded Bmob file or a URL.
 */
package com.elradex.mp3.downloader.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class Version extends BmobObject {

    private String version_name;
    private String version_desc;

    /**
     * The boxed Integer may be null when no code is set, so callers must check it before unboxing
     * or comparing.
     */
    private Integer version_code;

    private String pageName;
    private String pageNameNew;


    /**
     * Defaults to false, so a Version built locally is not forced unless setIs_force is called.
     */
    private Boolean is_force = false;

    /**
     * Two ways to locate the package: apk holds an uploaded file, while apk_url holds a plain
     * address string.
     */
    private BmobFile apk;

    private String apk_url;

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_desc() {
        return version_desc;
    }

    public void setVersion_desc(String version_desc) {
        this.version_desc = version_desc;
    }

    public Integer getVersion_code() {
        return version_code;
    }

    public void setVersion_code(Integer version_code) {
        this.version_code = version_code;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageNameNew() {
        return pageNameNew;
    }

    public void setPageNameNew(String pageNameNew) {
        this.pageNameNew = pageNameNew;
    }

    public Boolean getIs_force() {
        return is_force;
    }

    public void setIs_force(Boolean is_force) {
        this.is_force = is_force;
    }

    public BmobFile getApk() {
        return apk;
    }

    public void setApk(BmobFile apk) {
        this.apk = apk;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }
}
