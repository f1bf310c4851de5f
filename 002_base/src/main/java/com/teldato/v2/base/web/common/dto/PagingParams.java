package com.teldato.v2.base.web.common.dto;

import java.net.URI;

/**
 * Base of the paged request parameters. Subclasses assign page and size directly and build the
 * request URI, each with its own query names.
 */
public abstract class PagingParams {

    protected int page;

    protected int size;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns baseUri with this request's query parameters.
     */
    public abstract URI getRequestURI(String baseUri);
}
