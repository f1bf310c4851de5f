/*
 * Describes one column of a GDPR export: its name, whether it is decrypted and a list of export
 * options.
 */
package com.teldato.v2.base.rest.dto;

import java.util.Collections;
import java.util.List;

public class GdprExportColumnDTO {

	private String columnName;
	private boolean isDecrypted;
	private List<GdprExportColumnOptionDTO> columnOptions;

	public GdprExportColumnDTO(String columnName, boolean isDecrypted) {
		this.columnName = columnName;
		this.isDecrypted = isDecrypted;
		// Collections.emptyList() is immutable, so adding to getColumnOptions() on an instance
		// built this way throws UnsupportedOperationException. Use setColumnOptions to replace the
		// list instead.
		this.columnOptions = Collections.emptyList();
	}

	public GdprExportColumnDTO(String columnName, boolean isDecrypted, List<GdprExportColumnOptionDTO> columnOptions) {
		this.columnName = columnName;
		this.isDecrypted = isDecrypted;
		// The given list is kept as is, without copying, and may be null.
		this.columnOptions = columnOptions;
	}

	public String getColumnName() {
		return this.columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public boolean isDecrypted() {
		return isDecrypted;
	}

	public void setDecrypted(boolean decrypted) {
		isDecrypted = decrypted;
	}

	public List<GdprExportColumnOptionDTO> getColumnOptions() {
		return columnOptions;
	}

	public void setColumnOptions(List<GdprExportColumnOptionDTO> columnOptions) {
		this.columnOptions = columnOptions;
	}
}
