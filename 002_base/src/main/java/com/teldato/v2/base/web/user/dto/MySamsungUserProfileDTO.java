package com.teldato.v2.base.web.user.dto;

/**
 * Profile part of MySamsungUserDTO.
 */
public class MySamsungUserProfileDTO {
}
