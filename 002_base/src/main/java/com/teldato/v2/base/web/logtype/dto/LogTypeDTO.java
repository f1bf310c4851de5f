package com.teldato.v2.base.web.logtype.dto;

/**
 * One log type of a category node.
 */
public class LogTypeDTO {
}
