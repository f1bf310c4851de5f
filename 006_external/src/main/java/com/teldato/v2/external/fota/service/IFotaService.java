package com.teldato.v2.external.fota.service;

import com.teldato.v2.external.fota.dto.ResultDTO;
import com.teldato.v2.external.fota.enumeration.FotaImeiType;

/**
 * branchId must not be null: 3 routes to the China endpoint and any other value to the global one.
 * register treats "already registered" as success, and remove treats "not a group device" as
 * success.
 */
public interface IFotaService
{
	/**
	 * request to the Server for registering a group
	 * @param devicePhysicalAddressText IMEI or MEID value
	 * @param groupName DM group name
	 * @param deviceModelName Device model name
	 * @param customerCode CSC code
	 * @param fotaImeiType IMEI or MEID type when requesting to FOTA
	 * @param branchId used for determining the FOTA's region. ie CHINA: 3
	 * @return ResultDTO Success: true/Failure: false
	 */
	public ResultDTO register(final String devicePhysicalAddressText,
								final String groupName,
								final String deviceModelName,
								final String customerCode,
								final FotaImeiType fotaImeiType,
								final Long branchId);

	/**
	 * request to the Server for inactivating a group(possibly, a device)
	 * @param devicePhysicalAddressText IMEI or MEID value
	 * @param groupName DM group name
	 * @param deviceModelName Device model name
	 * @param customerCode CSC code
	 * @param fotaImeiType IMEI or MEID type when requesting to FOTA
	 * @param branchId used for determining the FOTA's region. ie CHINA: 3
	 * @return ResultDTO Success: true/Failure: false
	 */
	public ResultDTO remove(final String devicePhysicalAddressText,
									final String groupName,
									final String deviceModelName,
									final String customerCode,
									final FotaImeiType fotaImeiType,
									final Long branchId);
}
