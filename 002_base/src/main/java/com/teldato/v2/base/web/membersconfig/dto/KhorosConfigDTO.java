/*
 * Serializable holder for community-server connection settings: a host base, community, instance
 * and top-level category IDs, and an opaque categories payload. Each field has a plain getter and
 * setter, and Swagger annotations describe it for the API docs.
 */
package com.teldato.v2.base.web.membersconfig.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Java serialization of an instance works only if the object stored in categories is itself
 * serializable.
 */
public class KhorosConfigDTO implements Serializable {
    @ApiModelProperty(value = "Lithium URL divided by branch region")
    private String hostBase;

    @ApiModelProperty(value = "Lithium community ID")
    private String communityId;

    @ApiModelProperty(value = "Lithium instance ID")
    private String instanceId;

    @ApiModelProperty(value = "LITHIUM Top Level Category ID")
    private String tlcId;

    /**
     * Typed as Object so whatever structure the community server supplies is passed through
     * unchanged, with no mapping or checking here.
     */
    @ApiModelProperty(value = "Lithium categories. It is just passed. Refer to community server documents.")
    private Object categories;

    public String getHostBase() {
        return hostBase;
    }

    public void setHostBase(String hostBase) {
        this.hostBase = hostBase;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getTlcId() {
        return tlcId;
    }

    public void setTlcId(String tlcId) {
        this.tlcId = tlcId;
    }

    public Object getCategories() {
        return categories;
    }

    public void setCategories(Object categories) {
        this.categories = categories;
    }
}
