package com.teldato.v2.base.web.category.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Category as shown with an article: name, tint, icon and type (the category code). Null and empty
 * strings are left out of the output.
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class CategoryArticleDTO implements Serializable {
    private static final long serialVersionUID = -5032785129410163397L;

    private String name;

    private String tint;

    private String icon;

    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTint() {
        return tint;
    }

    public void setTint(String tint) {
        this.tint = tint;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
