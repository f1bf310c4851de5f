package com.teldato.v2.base.admin.user.dto;

/**
 * Result part of the community and loyalty answers (CommunityDTO, LoyaltyDTO). No member of it
 * is read here.
 */
public class ResultDTO {
}
