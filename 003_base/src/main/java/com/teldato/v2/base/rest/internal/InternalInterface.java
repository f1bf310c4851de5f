/*
 * Declares the calls this module makes to other services: lookups of branch, marketing name, OS,
 * device and application, EULA checks, and writing an access log. Each lookup takes the current
 * HttpServletRequest, and the implementation forwards that request's headers on its outgoing call.
 */
package com.teldato.v2.base.rest.internal;

import com.teldato.v2.auth.common.dto.BranchDTO;
import com.teldato.v2.base.rest.dto.DeviceDTO;
import com.teldato.v2.base.rest.dto.OSDTO;
import com.teldato.v2.base.rest.dto.TeldaToBaseDTO;
import com.teldato.v2.base.web.myproduct.dto.ProductEulaDTO;
import com.teldato.v2.base.web.user.dto.EulaEntityDTO;

import javax.servlet.http.HttpServletRequest;

public interface InternalInterface {

    BranchDTO getBranchInfo(String csc, String mcc, boolean ignoreCscError, HttpServletRequest req);

    String getMarketingName(String modelName, HttpServletRequest req);

    OSDTO getOSId(String osVersion, String osType, HttpServletRequest req);

    DeviceDTO getDevice(String modelName, HttpServletRequest req);

    boolean validateAppInfo(String appId, String appPackage, HttpServletRequest req);

    boolean isEulaAgreement(String membersId, String guid, HttpServletRequest req);
    /**
     * Unlike the other lookups, the implementation never throws here; on any failure it returns a
     * shared empty ProductEulaDTO.
     */
    ProductEulaDTO getProductEulaDTO(String imei, String serial, String guid, HttpServletRequest req);

    @Deprecated
    EulaEntityDTO getEulaAgreement(String membersId, String guid, String deviceSerial, HttpServletRequest req);

    /**
     * Takes no request, only the DTO, because the log is posted later on another thread with
     * headers taken from the DTO.
     */
    void createAccessLog(TeldaToBaseDTO baseDTO);

}
