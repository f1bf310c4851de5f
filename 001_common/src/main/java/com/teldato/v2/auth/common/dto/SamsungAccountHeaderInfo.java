package com.teldato.v2.auth.common.dto;

/**
 * JSON body with the Samsung Account values used to update a member's details.
 */
public class SamsungAccountHeaderInfo {
    private String guid;
    private String url;
    private String appId;
    private String auth;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }
}
