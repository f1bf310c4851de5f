package com.teldato.v2.base.web.category.dto;

/**
 * One category offered when creating a service app.
 */
public class CategoryBasicAdminDTO {
}
