/*
 * Checks three DTO behaviours using a plain Jackson ObjectMapper and Java serialization: reading
 * InboxMyActivityDTO's country code, writing a UserReminderDTO, and writing a SurveyTargetAdminDTO
 * that holds a beta project.
 */
package com.teldato.v2.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldato.v2.base.web.inbox.myactivity.dto.InboxMyActivityDTO;
import com.teldato.v2.base.web.remind.dto.UserReminderDTO;
import com.teldato.v2.base.web.survey.dto.SurveyBetaProjectAdminDTO;
import com.teldato.v2.base.web.survey.dto.SurveyTargetAdminDTO;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class DtoSerializationTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    public void dtosReadAndWriteTheirFields() throws Exception {
        // A null country code stays null, while "kr" comes back as "KR", so a non-null code is
        // upper-cased on read.
        assertNull(mapper.readValue("{\"countryCode\":null}", InboxMyActivityDTO.class).getCountryCode());
        assertEquals("KR", mapper.readValue("{\"countryCode\":\"kr\"}", InboxMyActivityDTO.class).getCountryCode());

        UserReminderDTO reminder = new UserReminderDTO();
        reminder.setAgreement(true);
        // The JSON holds only agreement, so the other fields of a fresh UserReminderDTO are left
        // out while unset.
        assertEquals("{\"agreement\":true}", mapper.writeValueAsString(reminder));

        SurveyBetaProjectAdminDTO betaProject = new SurveyBetaProjectAdminDTO();
        betaProject.setBetaProjectName("beta");
        SurveyTargetAdminDTO target = new SurveyTargetAdminDTO();
        target.setTargetOSBetaProject(betaProject);
        // The target and its nested beta project must both be Serializable; otherwise writeObject
        // throws NotSerializableException and the test fails.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(target);
    }
}
