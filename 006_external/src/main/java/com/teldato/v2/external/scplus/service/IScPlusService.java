/*
 * Declares one lookup that takes device data, a country code and two dates and returns the
 * eligibility ResultDTO.
 */
package com.teldato.v2.external.scplus.service;

import com.teldato.v2.base.rest.dto.TeldaToBaseDTO;
import com.teldato.v2.external.scplus.dto.ResultDTO;

import java.util.Date;

public interface IScPlusService {
    ResultDTO getSCWebportalURI(TeldaToBaseDTO baseDTO,
                                String countryCode,
                                Date firstCallDate,
                                Date deviceEulaDate);
}
