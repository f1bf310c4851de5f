/*
 * Serializable holder for the fields of one feedback submission. GalaxyClubService.sendFeedback
 * posts the whole object as the JSON request body and reads its guid only for the log line.
 */
package com.teldato.v2.external.galaxyclub.dto;

import java.io.Serializable;

public class FeedbackRequestDTO implements Serializable {
    /**
     * Fixed so that Java serialization still accepts earlier serialized copies after a recompile;
     * changing it makes those copies unreadable.
     */
    private static final long serialVersionUID = -4336969839390332683L;
    private String type;
    private String id;
    private String answer;
    private int count;
    private boolean isBeta;
    /**
     * Primitive int, so it can never be null; a caller with no beta project must still pass some
     * number.
     */
    private int betaProjectId;
    private String guid;
    private String productCategory;

    /**
     * Declaring this constructor removes the implicit no-argument one, so an instance can only be
     * built with all eight values; code that needs a default constructor cannot create it.
     */
    public FeedbackRequestDTO(String type, String id, String answer, int count, boolean isBeta, int betaProjectId, String guid, String productCategory) {
        this.type = type;
        this.id = id;
        this.answer = answer;
        this.count = count;
        this.isBeta = isBeta;
        this.betaProjectId = betaProjectId;
        this.guid = guid;
        this.productCategory = productCategory;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isBeta() {
        return isBeta;
    }

    /**
     * Writes the isBeta field; the setter and getter drop the "is" prefix while the field keeps
     * it.
     */
    public void setBeta(boolean beta) {
        isBeta = beta;
    }

    public int getBetaProjectId() {
        return betaProjectId;
    }

    public void setBetaProjectId(int betaProjectId) {
        this.betaProjectId = betaProjectId;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }
}
