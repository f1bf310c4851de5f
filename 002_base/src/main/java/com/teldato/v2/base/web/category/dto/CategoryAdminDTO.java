package com.teldato.v2.base.web.category.dto;

/**
 * One article category in the admin view of a branch.
 */
public class CategoryAdminDTO {
}
