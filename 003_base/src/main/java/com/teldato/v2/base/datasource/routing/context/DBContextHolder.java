package com.teldato.v2.base.datasource.routing.context;

import com.teldato.v2.base.datasource.routing.enumeration.DBType;

/**
 * Holds the database type chosen for the current thread. MembersRoutingDataSource reads it on each
 * connection request; RoutingDataSourceFilter sets it per request and clears it afterwards.
 */
public class DBContextHolder {

	private static final ThreadLocal<DBType> contextHolder = new ThreadLocal<>();

	public static void setDbType(DBType dbType) {
		contextHolder.set(dbType);
	}

	public static DBType getDbType() {
		return contextHolder.get();
	}

	public static void clearDbType() {
		contextHolder.remove();
	}
}
