package com.teldato.v2.base.web.logtype.dto;

/**
 * One log type offered when creating a service app.
 */
public class LogTypeAdminDTO {
}
