/*
 * Gives JPA entity subclasses create and modify timestamps, both filled in by lifecycle callbacks
 * just before insert and update, so the non-null columns are set without callers doing anything.
 */
package com.teldato.v2.data.domain.abstraction;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@MappedSuperclass
public class AbstractDateTimeEntity implements Serializable {
    private static final long serialVersionUID = 7657407018585551356L;
    /**
     * Because the column is not updatable, a value passed to setCreateDateTime after insert is
     * left out of later UPDATE statements.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "crt_dt", nullable = false, updatable = false)
    private Date createDateTime;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "mdf_dt", nullable = false)
    private Date modifyDateTime;

    @PrePersist
    protected void onCreate() {
        // Both fields get the same Date object, so a new row starts with equal create and modify
        // times.
        this.modifyDateTime = this.createDateTime = new Date();
    }

    @PreUpdate
    protected void onUpdate() {
        // This overwrites any value given to setModifyDateTime before the update is flushed.
        this.modifyDateTime = new Date();
    }

    public Date getCreateDateTime() {
        return createDateTime;
    }

    public Date getModifyDateTime() {
        return modifyDateTime;
    }

    public void setModifyDateTime(Date modifyDateTime) {
        this.modifyDateTime = modifyDateTime;
    }

    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
    }
}
