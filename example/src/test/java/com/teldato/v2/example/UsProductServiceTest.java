/*
 * Registers, lists and deletes US products for a guid through IUsProductService, and checks the
 * result codes and the listed serials. The stubs server keeps products per guid for the whole JVM,
 * so each test uses its own guid.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldato.v2.external.us.product.dto.UsProductDTO;
import com.teldato.v2.external.us.product.service.IUsProductService;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * UsProductService against the US members product stand-in, which keeps the products per guid.
 */
public class UsProductServiceTest extends StubsContextTest {

    @Autowired
    private IUsProductService usProductService;

    /**
     * Fills in only the model code and serial number; delete identifies the product by the same
     * values.
     */
    private static UsProductDTO product(String serialNumber) {
        UsProductDTO product = new UsProductDTO();
        product.setModelCode("SMS911U");
        product.setSerialNumber(serialNumber);
        return product;
    }

    @Test
    public void registerListRemove() {
        // Result code 0 means the register succeeded.
        assertEquals(0, usProductService.registerUsProduct("us-guid-1", product("R5CW5678XYZ")).getResultCode());

        List<UsProductDTO> listed = usProductService.getAllUsProducts("us-guid-1").getProducts();
        assertEquals(1, listed.size());
        assertEquals("R5CW5678XYZ", listed.get(0).getSerialNumber());

        assertEquals(0, usProductService.deleteUsProduct("us-guid-1", product("R5CW5678XYZ")).getResultCode());
        assertTrue(usProductService.getAllUsProducts("us-guid-1").getProducts().isEmpty());
    }

    @Test
    public void aDuplicateRegisterAnswersAlreadyRegistered() {
        // The first register's result is not checked. The second register of the same serial for
        // the same guid must answer 1002.
        usProductService.registerUsProduct("us-guid-2", product("R5CW0000DUP"));

        assertEquals(1002, usProductService.registerUsProduct("us-guid-2", product("R5CW0000DUP")).getResultCode());
    }
}
