/*
 * Contract shared by the banner option enums: a value string for lookup and a display text.
 */
package com.teldato.v2.base.web.banner.enumeration;

public interface IBannerOption {
    String getValue();

    String getText();
}
