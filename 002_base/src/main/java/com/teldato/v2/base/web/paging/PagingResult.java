package com.teldato.v2.base.web.paging;

import java.util.List;

/**
 * One page of T items. The list is stored as given and stays null until set.
 */
public class PagingResult<T> {

	private List<T> list;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

}
