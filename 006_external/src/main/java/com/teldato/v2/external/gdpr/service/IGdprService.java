/*
 * Contract for running a GDPR process for a member, fetching and answering gatekeeper requests,
 * and building a withdraw request from a guid.
 */
package com.teldato.v2.external.gdpr.service;

import com.teldato.v2.base.web.gdpr.dto.GkResultDTO;
import com.teldato.v2.base.web.gdpr.dto.GkUserDataDTO;
import com.teldato.v2.base.web.gdpr.dto.GkWithdrawRequestDTO;

import java.util.List;

public interface IGdprService {
    /**
     * Twelve positional arguments, several sharing the types String and int, so swapping two of
     * them still compiles; callers must keep the declared order.
     */
    public boolean executeGdprProcess(
        String membersId,
        String guid,
        String caller,
        String startTask,
        Long executionId,
        Long expiryDate,
        int gdprTypeValue,
        String region,
        int retryCount,
        String channelTypeCode,
        int gdprDownTypeValue,
        String countryCode) throws Exception;

    public List<GkUserDataDTO> getGatekeeperRequest();

    public GkResultDTO uploadGatekeeperResult(GkResultDTO gkResultDTO) throws Exception;

    /**
     * Needs only the guid; declared to throw a checked Exception, which callers must handle.
     */
    public GkWithdrawRequestDTO createGatekeeperWithdrawRequest(String guid) throws Exception;
}
