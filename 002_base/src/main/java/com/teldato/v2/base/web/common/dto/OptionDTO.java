package com.teldato.v2.base.web.common.dto;

/**
 * One option of an admin page's option lists.
 */
public class OptionDTO {
}
