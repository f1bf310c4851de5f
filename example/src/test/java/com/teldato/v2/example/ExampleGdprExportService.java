package com.teldato.v2.example;

import com.teldato.v2.base.rest.dto.GdprExportColumnDTO;
import com.teldato.v2.base.rest.dto.GdprExportColumnOptionDTO;
import com.teldato.v2.base.rest.service.GdprExportBaseService;
import com.teldato.v2.base.web.gdpr.enumeration.GdprChannelTypeCode;
import com.teldato.v2.base.web.gdpr.enumeration.GdprType;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * A service's GDPR export, as a service on the base writes one: its columns (the e-mail and phone
 * are stored encrypted; for a GDPR access download the e-mail is masked and the phone left out) and
 * its title. Only the tests use it.
 */
@Service
public class ExampleGdprExportService extends GdprExportBaseService {

    private static final GdprExportColumnDTO[] COLUMNS = {
        new GdprExportColumnDTO("Members ID", false),
        new GdprExportColumnDTO("E-mail", true, option(GdprExportColumnOptionDTO.OPTION.MASK)),
        new GdprExportColumnDTO("Phone", true, option(GdprExportColumnOptionDTO.OPTION.EXCLUDE)),
        new GdprExportColumnDTO("Name", false)
    };

    public String export(List<Object[]> rows, GdprChannelTypeCode channelTypeCode, GdprType.DownloadType downloadType) {
        return getCsvExportRows(rows, channelTypeCode, downloadType);
    }

    public String fileName(String module) {
        return getCsvFileName(module);
    }

    @Override
    protected GdprExportColumnDTO[] getCsvColumns() {
        return COLUMNS;
    }

    @Override
    protected String getTitle() {
        return "Example service members data";
    }

    private static List<GdprExportColumnOptionDTO> option(GdprExportColumnOptionDTO.OPTION option) {
        return Collections.singletonList(
                new GdprExportColumnOptionDTO(option, GdprChannelTypeCode.GDPRS, GdprType.DownloadType.ACCESS));
    }
}
