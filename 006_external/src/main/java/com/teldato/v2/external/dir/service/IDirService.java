package com.teldato.v2.external.dir.service;

import com.teldato.v2.external.dir.dto.FirstRegDTResponse;
import com.teldato.v2.external.dir.enumeration.IdType;

/**
 * <pre>
 * Device Information Repository Service
 * </pre>
 *
 */
public interface IDirService {

    /**
     * <pre>
     * get First Registration Date
     * </pre>
     *
     * @param deviceId the ID of device
     * @param idType   Id Type
     * @return date for first device registration
     */
    public FirstRegDTResponse getFirstRegistrationDate(String deviceId, IdType idType);
}
