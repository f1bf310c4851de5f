/*
 * Lookup keys under which the routing data source registers its two targets.
 */
package com.teldato.v2.base.datasource.routing.enumeration;

public enum DBType {
	MASTER,
	REPLICA
}
