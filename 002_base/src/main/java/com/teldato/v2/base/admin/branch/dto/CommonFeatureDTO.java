package com.teldato.v2.base.admin.branch.dto;

/**
 * One home menu, home card, add-on or common feature entry of a branch. No member of it is read
 * here; with no equals or hashCode, a Set of these keeps every instance.
 */
public class CommonFeatureDTO {
}
