package com.teldato.v2.external.dir.dto;

import com.teldato.v2.external.dir.enumeration.IdType;

import java.io.Serializable;

@SuppressWarnings("serial")
public class FirstRegDTRequestDTO implements Serializable {

    /** Device ID */
    private String deviceID;

    /** ID Type */
    private IdType idType;

    public FirstRegDTRequestDTO(String deviceID, IdType idType) {
        this.deviceID = deviceID;
        this.idType = idType;
    }

    /**
     * @return the deviceID
     */
    public String getDeviceID() {
        return deviceID;
    }

    /**
     * @param deviceID the deviceID to set
     */
    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * @return the idType
     */
    public IdType getIdType() {
        return idType;
    }

    /**
     * @param idType the idType to set
     */
    public void setIdType(IdType idType) {
        this.idType = idType;
    }
}
