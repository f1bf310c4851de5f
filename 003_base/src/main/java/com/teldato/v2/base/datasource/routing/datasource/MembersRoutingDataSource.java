/*
 * Picks the target data source for each connection request from the DBType in DBContextHolder, and
 * falls back to REPLICA when the holder has none.
 */
package com.teldato.v2.base.datasource.routing.datasource;

import com.teldato.v2.base.datasource.routing.context.DBContextHolder;
import com.teldato.v2.base.datasource.routing.enumeration.DBType;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class MembersRoutingDataSource extends AbstractRoutingDataSource {

	public MembersRoutingDataSource() {
		DBContextHolder.setDbType(DBType.REPLICA);
	}

	@Override
	protected Object determineCurrentLookupKey() {
		Object lookupKey = DBContextHolder.getDbType();
		if (lookupKey == null) {
			lookupKey = DBType.REPLICA;
		}
		return lookupKey;
	}

}
