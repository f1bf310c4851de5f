package com.teldato.v2.base.web.banner.dto;

/**
 * One banner of the admin banner calendar.
 */
public class BannerAdminDTO {
}
