package com.teldato.v2.base.rest.exception.util;

import com.teldato.v2.base.rest.exception.AbstractTeldaToException;
import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

import org.json.JSONObject;

public class TeldaToExceptionUtil {

    /**
     * Rebuilds an exception from a JSON error body holding "errorCode" and "errorMessage". A code
     * whose text starts with '4' becomes TeldaToBadRequestException (400 in the handler);
     * any other code becomes TeldaToException (500).
     */
    public static AbstractTeldaToException createException( String message ) {

        JSONObject jsonObject = new JSONObject( message );
        TeldaToErrorCode errorCode = TeldaToErrorCode.errorCodeOf( jsonObject.getString( "errorCode" ) );

        String errorMessage = jsonObject.getString("errorMessage");
        String customMessage = getCustomMessage( errorMessage );
        AbstractTeldaToException abstractTeldaToException = null;

        if( customMessage != null ) {
            if ( errorCode.getCode().charAt(0) == '4' ) {
                abstractTeldaToException = new TeldaToBadRequestException( customMessage, errorCode );
            } else {
                abstractTeldaToException = new TeldaToException( customMessage, errorCode );
            }
        } else {
            if ( errorCode.getCode().charAt(0) == '4' ) {
                abstractTeldaToException = new TeldaToBadRequestException( errorCode );
            } else {
                abstractTeldaToException = new TeldaToException( errorCode );
            }
        }

        return abstractTeldaToException;

    }

    /**
     * Returns the text between the first "(" and the first ")" after it, e.g. "Invalid value (name
     * is empty)" gives "name is empty". Returns null when there is no "(" or no ")" after it.
     */
    private static String getCustomMessage( String errorMessage ) {
        String customMessage = null;
        if( errorMessage.contains( "(" ) ) {
            int firstIndex = errorMessage.indexOf( "(" ) + 1;
            int lastIndex = errorMessage.indexOf( ")", firstIndex );
            if( lastIndex >= 0 ) {
                customMessage = errorMessage.substring( firstIndex, lastIndex );
            }
        }

        return customMessage;
    }

}
