/*
 * A PagingResult typed to BadwordAdminDTO items, adding no members of its own.
 */
package com.teldato.v2.base.web.badword.dto;

import com.teldato.v2.base.web.paging.PagingResult;

public class BadwordPagingResults extends PagingResult<BadwordAdminDTO> {

}
