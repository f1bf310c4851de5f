/*
 * Converts between numeric IDs and Hashids strings of at least 10 characters under a caller-given
 * salt; decode accepts either form.
 */
package com.teldato.v2.base.util.hash;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

import org.apache.commons.lang3.StringUtils;
import org.hashids.Hashids;

/**
 * Class : HashIdGenerator
 * Desc : 레거시 Id와 Hash Id 간 변환
 */
public class HashIdGenerator {

    public static String encode(String salt, Long numId) {
        Hashids hashids = new Hashids(salt, 10);
        return hashids.encode(numId);
    }

    public static Long decode(String salt, String hashId) {
        Long plainId = null;
        // All-digit input is returned as the number itself, ignoring the salt. A string that
        // decodes to nothing, including an empty one, is a bad request; of several decoded numbers
        // only the first is kept.
        if (StringUtils.isNumeric(hashId)) {
            plainId = Long.parseLong(hashId);
        } else {
            Hashids hashids = new Hashids(salt, 10);
            long[] plainIds = hashids.decode(hashId);
            if (plainIds.length == 0) {
                throw new TeldaToBadRequestException(TeldaToErrorCode.INVALID_PARAMETER);
            }
            plainId = plainIds[0];
        }
        return plainId;
    }
}
