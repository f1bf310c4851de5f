package com.teldato.v2.base.web.badword.dto;

/**
 * One bad word row of a BadwordPagingResults page.
 */
public class BadwordAdminDTO {
}
