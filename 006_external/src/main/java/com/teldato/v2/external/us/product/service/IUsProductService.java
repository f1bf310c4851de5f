/*
 * Declares three operations, register, delete and list all, each taking a guid and returning a
 * UsResponseDTO; register and delete also take a product.
 */
package com.teldato.v2.external.us.product.service;

import com.teldato.v2.external.us.product.dto.UsProductDTO;
import com.teldato.v2.external.us.product.dto.UsResponseDTO;

public interface IUsProductService {

    public UsResponseDTO registerUsProduct(String guid, UsProductDTO usProductDTO);

    public UsResponseDTO deleteUsProduct(String guid, UsProductDTO usProductDTO);

    public UsResponseDTO getAllUsProducts(String guid);
}
