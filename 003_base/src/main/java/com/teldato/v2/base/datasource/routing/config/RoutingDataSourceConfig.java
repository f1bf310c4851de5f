/*
 * Builds two data sources bound to separate property prefixes and puts them behind a routing data
 * source marked primary, so a plain DataSource injection elsewhere receives the router. None of
 * these beans exist unless the datasource.routing.enabled property is "true". The router chooses
 * between the two on each lookup by the DBType key held in DBContextHolder.
 */
package com.teldato.v2.base.datasource.routing.config;

import com.teldato.v2.base.datasource.routing.datasource.MembersRoutingDataSource;
import com.teldato.v2.base.datasource.routing.enumeration.DBType;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;
import org.springframework.context.annotation.Primary;

@Configuration
@ConditionalOnProperty(name = "datasource.routing.enabled", havingValue = "true")
public class RoutingDataSourceConfig {

	@Bean
	@ConfigurationProperties(prefix = "spring.datasource.hikari")
	public DataSource masterDataSource() {
		// The builder returns an unconfigured instance, and Spring binds the
		// spring.datasource.hikari properties onto it after this method returns.
		return DataSourceBuilder.create().build();
	}

	@Bean
	@ConfigurationProperties(prefix = "spring.datasource.hikari-replica")
	public DataSource replicaDataSource() {
		return DataSourceBuilder.create().build();
	}

	@Bean
	@Primary
	@DependsOn({"masterDataSource", "replicaDataSource"})
	public DataSource routingDataSource(DataSource masterDataSource, DataSource replicaDataSource) {
		MembersRoutingDataSource membersRoutingDataSource = new MembersRoutingDataSource();

		Map<Object, Object> targetDataSources = new HashMap<>(2);
		// Both DBType constants get an entry, so any key the router returns resolves to one of
		// these two targets.
		targetDataSources.put(DBType.MASTER, masterDataSource);
		targetDataSources.put(DBType.REPLICA, replicaDataSource);

		membersRoutingDataSource.setTargetDataSources(targetDataSources);
		return membersRoutingDataSource;
	}
}
