package com.teldato.v2.base.admin.branch.dto;

/**
 * One home feature entry of a branch. No member of it is read here.
 */
public class HomeFeatureDTO {
}
