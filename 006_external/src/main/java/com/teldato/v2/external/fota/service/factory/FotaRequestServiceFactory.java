/*
 * Chooses the FOTA request service for a branch: branch 3 gets the China service and any other
 * branch gets the global one.
 */
package com.teldato.v2.external.fota.service.factory;

import com.teldato.v2.external.fota.service.IFotaRequestService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FotaRequestServiceFactory {

	/**
	 * Both fields share one type, so Spring matches each to a bean by its field name.
	 */
	@Autowired
	private IFotaRequestService fotaGlobalRequestService;

	@Autowired
	private IFotaRequestService fotaChinaRequestService;

	private final static Long BRANCH_CHINA = 3L;

	public IFotaRequestService getFotaRequestService(Long branchId){

		IFotaRequestService fotaRequestService;

			if (branchId.equals(BRANCH_CHINA))
				fotaRequestService = fotaChinaRequestService;
			else
				fotaRequestService = fotaGlobalRequestService;

		return fotaRequestService;
	}
}
