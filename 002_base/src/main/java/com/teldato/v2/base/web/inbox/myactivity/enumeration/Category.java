package com.teldato.v2.base.web.inbox.myactivity.enumeration;

/**
 * Category of an inbox activity. No constant is named anywhere in this library yet.
 */
public enum Category {
}
