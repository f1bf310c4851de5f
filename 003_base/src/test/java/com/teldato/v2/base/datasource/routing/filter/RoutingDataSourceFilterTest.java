package com.teldato.v2.base.datasource.routing.filter;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.teldato.v2.base.datasource.routing.context.DBContextHolder;
import com.teldato.v2.base.datasource.routing.datasource.MembersRoutingDataSource;
import com.teldato.v2.base.datasource.routing.enumeration.DBType;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class RoutingDataSourceFilterTest {

    private final Connection[] used = new Connection[1];

    private Connection connectionFor(String method, MembersRoutingDataSource routing) throws Exception {
        new RoutingDataSourceFilter().doFilter(new MockHttpServletRequest(method, "/items"), new MockHttpServletResponse(),
                (request, response) -> {
                    try {
                        used[0] = routing.getConnection();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                });
        // the choice is cleared once the request is done
        assertNull(DBContextHolder.getDbType());
        return used[0];
    }

    @Test
    public void getUsesReplicaOthersUseMaster() throws Exception {
        Connection masterConnection = mock(Connection.class);
        Connection replicaConnection = mock(Connection.class);
        DataSource master = mock(DataSource.class);
        DataSource replica = mock(DataSource.class);
        when(master.getConnection()).thenReturn(masterConnection);
        when(replica.getConnection()).thenReturn(replicaConnection);

        MembersRoutingDataSource routing = new MembersRoutingDataSource();
        Map<Object, Object> targets = new HashMap<>();
        targets.put(DBType.MASTER, master);
        targets.put(DBType.REPLICA, replica);
        routing.setTargetDataSources(targets);
        routing.afterPropertiesSet();

        assertSame(replicaConnection, connectionFor("GET", routing));
        assertSame(masterConnection, connectionFor("POST", routing));
    }
}
