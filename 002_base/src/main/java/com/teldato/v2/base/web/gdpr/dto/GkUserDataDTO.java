/*
 * Maps one user-data event exchanged as JSON with snake_case keys such as gk_id or provided_link,
 * and defines when two events count as the same. equals matches events with the same gkId, or,
 * through isDownloadEquals, two distinct download events for the same saGuid. hashCode uses saGuid
 * alone, so hash-based sets and maps group events by saGuid before equals is consulted. Null
 * fields are left out when serialized.
 */
package com.teldato.v2.base.web.gdpr.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teldato.v2.base.web.gdpr.enumeration.GdprType;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GkUserDataDTO {

    @JsonProperty("source_service_cd")
    private String sourceServiceID;

    @JsonProperty("source_service_nm")
    private String sourceServiceName;

    @JsonProperty("process_order")
    private String processOrderNumber;

    @JsonProperty("gk_id")
    private String gkId;

    @JsonProperty("sa_guid")
    private String saGuid;

    @JsonProperty("account_id")
    private String accountID;

    @JsonProperty("event_type")
    private String eventType;

    @JsonProperty("event_sub_type")
    private String eventSubType;

    @JsonProperty("resend_count")
    private String resendCount;

    @JsonProperty("issue_date")
    private String issueDate;

    @JsonProperty("ticket_id")
    private String ticketId;

    @JsonProperty("parent_ticket_id")
    private String parentTicketId;

    @JsonProperty("ticket_count")
    private String ticketCount;

    @JsonProperty("result")
    private int result;

    @JsonProperty("reason")
    private String reason;

    @JsonProperty("password")
    private String password;

    /**
     * The JSON key provided_link carries the list of download entries.
     */
    @JsonProperty("provided_link")
    private List<GkDownloadDTO> gkDownloadDTOList;

    @JsonProperty("channel_type_code")
    private String channelTypeCode;

    @JsonProperty("country_code")
    private String countryCode;

    /**
     * Identity returns true at once. For another GkUserDataDTO, a matching gkId is enough;
     * otherwise isDownloadEquals decides. Any other type is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj instanceof GkUserDataDTO) {
            return gkId.equals(((GkUserDataDTO) obj).gkId) || isDownloadEquals((GkUserDataDTO) obj);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return saGuid.hashCode();
    }

    /**
     * True only when the argument is non-null, its gkId differs from this one, this event's type
     * and sub-type resolve to GdprType.DOWNLOAD, both saGuid values match, and the argument
     * resolves to the same type. For example, two download events with gk_id A and B and one
     * shared saGuid are equal, while the same pair with non-download types is not.
     */
    public boolean isDownloadEquals(GkUserDataDTO dataDTO) {
        boolean result = false;

        if (dataDTO != null) {
            if (!gkId.equals(dataDTO.getGkId())) {
                GdprType myGdprType = GdprType.getGdprType(eventType, eventSubType);

                if (GdprType.DOWNLOAD == myGdprType) {
                    GdprType anotherGdprType = GdprType.getGdprType(dataDTO.getEventType(), dataDTO.getEventSubType());

                    if (saGuid.equals(dataDTO.getSaGuid())) {
                        if (myGdprType == anotherGdprType) {
                            result = true;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Lists every field, including the download list, in declaration order.
     */
    @Override
    public String toString() {
        return "GkUserDataDTO{" +
                "sourceServiceID='" + sourceServiceID + '\'' +
                ", sourceServiceName='" + sourceServiceName + '\'' +
                ", processOrderNumber='" + processOrderNumber + '\'' +
                ", gkId='" + gkId + '\'' +
                ", saGuid='" + saGuid + '\'' +
                ", accountID='" + accountID + '\'' +
                ", eventType='" + eventType + '\'' +
                ", eventSubType='" + eventSubType + '\'' +
                ", resendCount='" + resendCount + '\'' +
                ", issueDate='" + issueDate + '\'' +
                ", ticketId='" + ticketId + '\'' +
                ", parentTicketId='" + parentTicketId + '\'' +
                ", ticketCount='" + ticketCount + '\'' +
                ", result=" + result +
                ", reason='" + reason + '\'' +
                ", password='" + password + '\'' +
                ", gkDownloadDTOList=" + gkDownloadDTOList +
                ", channelTypeCode='" + channelTypeCode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }
}
