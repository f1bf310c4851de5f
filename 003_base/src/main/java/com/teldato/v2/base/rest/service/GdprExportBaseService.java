/*
 * Builds the text of a GDPR data export in CSV form for subclasses, which supply the column
 * definitions and a title line. getCsvExportRows writes a byte order mark, the title and a header,
 * then turns each row of values into one line. For each value it decrypts if the column says so,
 * then masks it or leaves it out according to the column options for the given channel and
 * download type, then quotes it when needed, and finally encrypts the whole line. Header and rows
 * both ask hasColumnOption per column, so they drop the same columns. File names, the delimiter
 * and the storage root come from properties.
 */
package com.teldato.v2.base.rest.service;

import com.teldato.v2.base.rest.dto.GdprExportColumnDTO;
import com.teldato.v2.base.rest.dto.GdprExportColumnOptionDTO;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.util.common.AwsKMSUtil;
import com.teldato.v2.base.web.gdpr.enumeration.GdprChannelTypeCode;
import com.teldato.v2.base.web.gdpr.enumeration.GdprType;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;

public abstract class GdprExportBaseService extends TeldaToBaseService {

    /**
     * Used only by decrypt; unset by default, so getCryptoKey falls back to
     * AwsKMSUtil.getMembersKey() until setCryptoKey gives a non-empty value.
     */
    private String cryptoKey;
    /**
     * Written as the very first character so readers such as spreadsheet tools detect the text as
     * UTF-8.
     */
    private static final char UTF_8_BOM = '\ufeff';
    private static final String QUALIFIER = "\"";

    @Value("${external.gdpr.csv.s3.dir.root}") private String csvRootDir;
    @Value("${external.gdpr.csv.prefix}") private String csvPrefix;
    @Value("${external.gdpr.csv.extension}") private String csvExtension;
    /**
     * Must be a single character: header and row building remove exactly one trailing character
     * after the last value.
     */
    @Value("${external.gdpr.csv.delimiter}") private String csvDelimiter;

    public String getCryptoKey() {
        return StringUtils.isEmpty(this.cryptoKey) ? AwsKMSUtil.getMembersKey() : this.cryptoKey;
    }

    public void setCryptoKey(String cryptoKey) {
        this.cryptoKey = cryptoKey;
    }

    protected abstract GdprExportColumnDTO[] getCsvColumns();
    protected abstract String getTitle();

    /**
     * Returns title, header and rows in one string. Title and header stay plain text, each data
     * line is encrypted as a whole, and a blank line ends the output. Any failure, including a
     * decryption or encryption error, is rethrown as TeldaToException.
     */
    protected String getCsvExportRows(List<Object[]> rows, GdprChannelTypeCode channelTypeCode, GdprType.DownloadType downloadType) {
        StringBuilder builder = new StringBuilder();
        try {
            GdprExportColumnDTO[] columnDTOList = getCsvColumns();
            builder.append(UTF_8_BOM);
            builder.append(getTitle()).append("\n"); //Title
            for(GdprExportColumnDTO gdprExportColumn : columnDTOList){ //Header
                // A column is left out only when it has an EXCLUDE option matching both
                // channelTypeCode and downloadType.
                if(!hasColumnOption(GdprExportColumnOptionDTO.OPTION.EXCLUDE, gdprExportColumn.getColumnOptions(), channelTypeCode, downloadType)){
                    builder.append(gdprExportColumn.getColumnName()).append(csvDelimiter);
                }
            }

            // Removes the delimiter written after the last header name.
            builder.deleteCharAt(builder.length() - 1);
            builder.append("\n");

            for(Object[] row : rows){
                StringBuilder newLineBuilder = new StringBuilder();
                // Row values are matched to getCsvColumns() by index. A row longer than the column
                // array throws, and the error is rethrown as TeldaToException.
                for(int i = 0; i < row.length; i++){
                    if(!hasColumnOption(GdprExportColumnOptionDTO.OPTION.EXCLUDE, columnDTOList[i].getColumnOptions(), channelTypeCode, downloadType)){
                        // The order is decrypt, then null to "", then mask, then quote, so the
                        // quotes around a masked value stay intact.
                        Object content = null2Empty(decrypt(row[i], columnDTOList[i].isDecrypted()));
                        if(hasColumnOption(GdprExportColumnOptionDTO.OPTION.MASK, columnDTOList[i].getColumnOptions(), channelTypeCode, downloadType)){
                            content = getMaskedString((String) content);
                        }
                        newLineBuilder.append(addQualifier(content)).append(csvDelimiter);
                    }
                }
                newLineBuilder.deleteCharAt(newLineBuilder.length() - 1);

                // Only the joined data line is encrypted, so each encrypted value sits on its own
                // line with the newline outside it.
                builder.append(encrypt(newLineBuilder.toString()));
                builder.append("\n");
            }

            // Ends the export with an empty line after the last row.
            builder.append("\n");
        } catch (Exception e) {
            throw new TeldaToException(e);
        }

        return builder.toString();
    }

    /**
     * Quotes a string only when it holds the delimiter or a newline, doubling any inner quotes
     * first. For example, with "," the value a,"b" becomes "a,""b""". Non-string values pass
     * through unchanged.
     */
    private Object addQualifier(Object origin) {
        Object result = origin;

        if(origin instanceof String) {
            String resultStr = (String) origin;

            if (resultStr.contains(csvDelimiter) || resultStr.contains("\n")) {
                if (resultStr.contains(QUALIFIER)) {
                    resultStr = resultStr.replace(QUALIFIER, "\"\"");
                }

                resultStr = QUALIFIER + resultStr + QUALIFIER;
            }

            result = resultStr;
        }

        return result;
    }

    /**
     * Decrypts only non-null values of columns flagged isDecrypted, using the key from
     * getCryptoKey; every other value is returned as it is.
     */
    private Object decrypt(Object object, boolean isDecrypted) throws Exception {
        return(object != null && isDecrypted) ? AwsKMSUtil.decryptString((String)object, getCryptoKey()) : object;
    }

    private Object encrypt(String text) throws Exception {
        return AwsKMSUtil.encryptString(text);
    }

    /**
     * Example: prefix gdpr, module order and extension csv give gdpr_order_<current millis>.csv.
     */
    protected String getCsvFileName(String module) {
        return csvPrefix + "_" + module + "_" + System.currentTimeMillis() + "." + csvExtension;
    }

    private Object null2Empty(Object object){
        return object == null ? "" : object;
    }

    public String getCsvRootDir() {
        return csvRootDir;
    }

    /**
     * True on the first option whose option, channel type and download type all equal the
     * arguments; an empty list gives false.
     */
    private boolean hasColumnOption(GdprExportColumnOptionDTO.OPTION option, List<GdprExportColumnOptionDTO> optionDTOList, GdprChannelTypeCode channelTypeCode, GdprType.DownloadType downloadType) {
        boolean result = false;
        for(GdprExportColumnOptionDTO optionDTO : optionDTOList){
            if(option.equals(optionDTO.getOption()) && channelTypeCode.equals(optionDTO.getChannelTypeCode()) && downloadType.equals(optionDTO.getDownloadType())){
                result = true;
                break;
            }
        }
        return result;
    }

    private String getMaskedString(String origin) {
        String text = "";
        try{
            StringBuilder maskedString = new StringBuilder(origin);
            int endIdx = origin.contains("@") ? origin.indexOf("@") - 2 : origin.length() - 2;
            for (int i = 0; i < endIdx; i++) {
                maskedString.setCharAt(i, '*');
            }
            text = maskedString.toString();
        } catch (Exception e) {
            logger.warn("getMaskedString Exception : " + e.getMessage());
        }

        return text;
    }
}
