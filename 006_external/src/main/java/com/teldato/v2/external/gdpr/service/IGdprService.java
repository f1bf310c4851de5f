package com.teldato.v2.external.gdpr.service;

import com.teldato.v2.base.web.gdpr.dto.GkResultDTO;
import com.teldato.v2.base.web.gdpr.dto.GkUserDataDTO;
import com.teldato.v2.base.web.gdpr.dto.GkWithdrawRequestDTO;

import java.util.List;

public interface IGdprService {
    /**
     * This is declared to throw Exception, so callers must handle a checked failure as well as a
     * false result.
     */
    public boolean executeGdprProcess(
        String guid,
        String email,
        String name,
        String countryCode,
        Long timeStamp,
        Long eventCode,
        int reqId,
        String eventState,
        int platformCode,
        String stateReason,
        int tryCount,
        String state) throws Exception;

    public List<GkUserDataDTO> getGatekeeperRequest();

    public GkResultDTO uploadGatekeeperResult(GkResultDTO gkResultRequestDTO) throws Exception;

    /**
     * This is declared to throw Exception, so callers must handle the failure.
     */
    public GkWithdrawRequestDTO createGatekeeperWithdrawRequest(String guid) throws Exception;
}
