/*
 * Request types are stored as the ints 0 to 7 and translated to and from one-letter event type and
 * subtype codes. getGdprType reads an incoming type and subtype pair, and
 * DownloadType.getGdprDownType reads the download variant from the same type letter. The two
 * getGateKeeper methods write the pair back out. Both readers throw TeldaToBadRequestException
 * with INVALID_GDPR_TYPE on unrecognised input, while the writers return null for any type they
 * have no code for.
 */
package com.teldato.v2.base.web.gdpr.enumeration;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

public enum GdprType {
    DELETE(0),
    RESTRICT(1),
    RESTORE(2),
    DOWNLOAD(3),
    OBJECT(4),
    UNSUBSCRIBE_MARKETING(5),
    RECTIFICATION(6),
    WITHDRAW(7);

    private final int value;

    GdprType(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Any int outside 0 to 7 yields null.
     */
    public static GdprType parse(final int type) {
        GdprType result = null;
        for (final GdprType current : GdprType.values()) {
            if (current.value == type) {
                result = current;
                break;
            }
        }
        return result;
    }

    /**
     * Every accepted pair has subtype "R" except RESTORE, which is "R" with "C". Both "P" and "A"
     * give DOWNLOAD, so the download variant is lost here and must be read separately with
     * getGdprDownType. A null type or subtype fails every equals check and throws.
     */
    public static GdprType getGdprType(final String type, final String subType) {
        GdprType result;

        if ("E".equals(type) && "R".equals(subType)) {
            result = GdprType.DELETE;
        } else if ("R".equals(type) && "R".equals(subType)) {
            result = GdprType.RESTRICT;
        } else if ("R".equals(type) && "C".equals(subType)) {
            result = GdprType.RESTORE;
        } else if (("P".equals(type) || "A".equals(type)) && "R".equals(subType)) {
            result = GdprType.DOWNLOAD;
        } else if ("O".equals(type) && "R".equals(subType)) {
            result = GdprType.OBJECT;
        } else if ("U".equals(type) && "R".equals(subType)) {
            result = GdprType.UNSUBSCRIBE_MARKETING;
        } else if ("T".equals(type) && "R".equals(subType)) {
            result = GdprType.RECTIFICATION;
        } else if ("W".equals(type) && "R".equals(subType)) {
            result = GdprType.WITHDRAW;
        } else {
            throw new TeldaToBadRequestException(TeldaToErrorCode.INVALID_GDPR_TYPE);
        }

        return result;
    }

    /**
     * DOWNLOAD gives "P" with PORTABILITY and "A" with ACCESS, but null with NONE or a null
     * downloadType. RESTRICT and RESTORE both give "R" and are told apart only by the subtype.
     */
    public static String getGateKeeperEventType(final GdprType gdprType, final DownloadType downloadType) {
        String result = null;

        if (GdprType.DELETE == gdprType) {
            result = "E";
        } else if (GdprType.RESTRICT == gdprType || GdprType.RESTORE == gdprType) {
            result = "R";
        } else if (GdprType.DOWNLOAD == gdprType) {
            if (DownloadType.PORTABILITY == downloadType) {
                result = "P";
            } else if (DownloadType.ACCESS == downloadType) {
                result = "A";
            }
        } else if (GdprType.OBJECT == gdprType) {
            result = "O";
        } else if (GdprType.UNSUBSCRIBE_MARKETING == gdprType) {
            result = "U";
        } else if (GdprType.WITHDRAW == gdprType) {
            result = "W";
        }

        return result;
    }

    /**
     * RESTORE is the only type that gets "C". The six listed types get "R", and any other type, or
     * null, gets null.
     */
    public static String getGateKeeperEventSubType(final GdprType gdprType) {
        String result = null;

        if (GdprType.DELETE == gdprType || GdprType.RESTRICT == gdprType || GdprType.DOWNLOAD == gdprType ||
                GdprType.OBJECT == gdprType || GdprType.UNSUBSCRIBE_MARKETING == gdprType || GdprType.WITHDRAW == gdprType) {
            result = "R";
        } else if (GdprType.RESTORE == gdprType) {
            result = "C";
        }

        return result;
    }

    /**
     * The download variant of a request, stored as 0 to 2. NONE stands for every type letter that
     * is not a download.
     */
    public enum DownloadType {
        NONE(0),
        PORTABILITY(1),
        ACCESS(2);

        private final int value;

        DownloadType(final int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Any int outside 0 to 2 yields null.
         */
        public static DownloadType parse(final int type) {
            DownloadType result = null;
            for (final DownloadType current : DownloadType.values()) {
                if (current.value == type) {
                    result = current;
                    break;
                }
            }
            return result;
        }

        /**
         * Takes the same type letter that is passed to getGdprType. "P" gives PORTABILITY, "A"
         * gives ACCESS, and the six other accepted letters give NONE. Any other letter, or null,
         * throws the same INVALID_GDPR_TYPE error.
         */
        public static GdprType.DownloadType getGdprDownType(final String downType) {
            GdprType.DownloadType result;
            if ("E".equals(downType) || "R".equals(downType) || "O".equals(downType) ||
                    "U".equals(downType) || "T".equals(downType) || "W".equals(downType)) {
                result = GdprType.DownloadType.NONE;
            } else if ("P".equals(downType)) {
                result = GdprType.DownloadType.PORTABILITY;
            } else if ("A".equals(downType)) {
                result = GdprType.DownloadType.ACCESS;
            } else {
                throw new TeldaToBadRequestException(TeldaToErrorCode.INVALID_GDPR_TYPE);
            }

            return result;
        }
    }
}
